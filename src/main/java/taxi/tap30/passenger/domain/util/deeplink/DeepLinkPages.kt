/*
 * Targets a deep link can open; most are plain objects, while some carry a value such as an id, a
 * URL or a flag.
 */
package taxi.tap30.passenger.domain.util.deeplink

import java.io.Serializable

/**
 * The pages a deep link can open directly. Plain objects are rebuilt as new instances when
 * deserialized, so match them with "is".
 */
sealed class DeepLinkPages : Serializable {
    object Credit : DeepLinkPages()
    /**
     * The id is required, so a ticketing link must name its ticket.
     */
    data class Ticketing(val id: String) : DeepLinkPages()
    data class ExternalUrl(val url: String) : DeepLinkPages()
    object RideHistory : DeepLinkPages()
    object Inbox : DeepLinkPages()
    data class InboxMessage(val id: String) : DeepLinkPages()
    /**
     * bazaarPayStatus is nullable, so a wallet link may carry no status at all.
     */
    data class Wallet(val bazaarPayStatus: String?) : DeepLinkPages()
    /**
     * showMessages is a required flag, unlike the optional strings of Wallet and BankResult.
     */
    data class Support(val showMessages: Boolean) : DeepLinkPages()
    object Redeem : DeepLinkPages()
    object Safety : DeepLinkPages()
    object ReferPassenger : DeepLinkPages()
    object ReferDriver : DeepLinkPages()
    object LoyaltyHome : DeepLinkPages()
    object LoyaltyStore : DeepLinkPages()
    object LoyaltyPurchasedList : DeepLinkPages()
    object LoyaltyGuide : DeepLinkPages()
    object LoyaltyTierBenefits : DeepLinkPages()
    object Favorite : DeepLinkPages()
    object Profile : DeepLinkPages()
    /**
     * uri is nullable, so this page can be opened without one.
     */
    data class BankResult(val uri: String?) : DeepLinkPages()
    object Bnpl : DeepLinkPages()
    object Setting : DeepLinkPages()
    object Adventure : DeepLinkPages()
}
