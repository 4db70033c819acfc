/*
 * Lists the screens the app can navigate to, as one closed set of cases, so a `when` over a
 * destination can cover every case without an `else`. Argument-free screens are singletons, while
 * screens that need input are data classes with value equality. Each case is `Serializable`, and
 * serializing a data-class case also serializes its properties.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Article
import taxi.tap30.passenger.domain.entity.RideId

sealed class FragmentDestination : Serializable {
    object Home : FragmentDestination()
    object Splash : FragmentDestination()
    data class ArticleDetailDestination(val article: Article) : FragmentDestination()
    object Promotions : FragmentDestination()
    object Profile : FragmentDestination()
    data class DirectDebitHub(val directDebitFilterMode: DirectDebitFilterMode) :
        FragmentDestination() {
        @Keep
        enum class DirectDebitFilterMode {
            Sollafen,
            BazaarPay,
            Both;
        }
    }
    object Settings : FragmentDestination()
    data class EditDestinationMap(val data: EditRideDestinationsNto) : FragmentDestination()
    object Rides : FragmentDestination()
    data class Inbox(val id: String) : FragmentDestination()
    object History : FragmentDestination()
    data class OpenBNPLHome(val onBoardingShown: Boolean) : FragmentDestination()
    object Referral : FragmentDestination()
    data class Pack(val uriString: String) : FragmentDestination()
    data class RateById(val rideId: RideId) : FragmentDestination()
    object Emergency : FragmentDestination()
    /**
     * `focusOnTypingEnabled` is a mutable constructor property, so it takes part in `equals`,
     * `hashCode` and `copy`, and changing it changes equality.
     */
    data class RideChat(
        val rideId: RideId,
        val chatRoomId: String,
        val phoneNumber: String,
        val title: String,
        val description: String,
        val plateNumber: Serializable,
        var focusOnTypingEnabled: Boolean = false
    ) : FragmentDestination()

    object Onboarding : FragmentDestination()
    object Favorites : FragmentDestination()
    object Safety : FragmentDestination()
    object Help : FragmentDestination()
    data class SupportAndTicketing(val showMessages: Boolean) : FragmentDestination()
    data class TicketDetails(val id: String) : FragmentDestination()
    /**
     * `amount` defaults to null, so `Tip()` carries no amount.
     */
    data class Tip(val amount: String? = null) : FragmentDestination()
}
