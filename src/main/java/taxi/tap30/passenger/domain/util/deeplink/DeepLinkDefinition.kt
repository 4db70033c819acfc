package taxi.tap30.passenger.domain.util.deeplink

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Deep link definition data explained what deep link does and how to handle it.
 */
sealed class DeepLinkDefinition(
    open val deepLinkDestination: DeepLinkDestination,
) : Serializable {

    companion object {

        /**
         * The writer in putDeepLink and every reader of the extra must share this key. Changing it
         * loses definitions in intents built with the old key.
         */
        const val DESTINATION_EXTRA = "DESTINATION_EXTRA"

        /**
         * user can select origin and destinations in ride preview that selected from no Loc
         */
        fun createForDestinations(destinations: List<LatLng>): RideLocationsSelected {
            // This is the only factory that sets the legacy flow with a null origin. The ride
            // preview then starts from destinations alone, with no waiting time and no return
            // trip.
            return RideLocationsSelected(
                origin = null,
                destinations = destinations,
                waitingTime = 0,
                hasReturn = false,
                shouldShowLegacyFlow = true
            )
        }

        /**
         * user only want to set origin for his ride
         */
        fun createForOrigin(origin: LatLng): RideLocationsSelected {
            // Destinations are empty instead of null, so consumers can iterate without a check.
            // The legacy flow keeps its default of false.
            return RideLocationsSelected(origin = origin, destinations = emptyList(), waitingTime = 0, hasReturn = false)
        }

        /**
         * user can select location that using for origin and destinations just like bundle data
         */
        fun createForRidePreview(
            origin: LatLng,
            destination: List<LatLng>,
            serviceKeySelected: String?,
            errorTitle: String?,
            waitingTime: Int = 0,
            hasReturn: Boolean = false,
            shouldShowLegacyFlow: Boolean = false,
        ): DeepLinkDefinition {
            // Declared as the base type although it builds RideLocationsSelected, so callers must
            // cast to reach the ride fields. errorTitle is stored as previousError.
            return RideLocationsSelected(
                origin = origin,
                destinations = destination,
                serviceKeySelected = serviceKeySelected,
                previousError = errorTitle,
                waitingTime = waitingTime,
                hasReturn = hasReturn,
                shouldShowLegacyFlow = shouldShowLegacyFlow
            )
        }

        /**
         * Puts the deep link definition into the intent extras under [DESTINATION_EXTRA].
         */
        fun Intent.putDeepLink(deepLinkDefinition: DeepLinkDefinition): Intent {
            // This uses the Serializable overload of putExtra, so every field reachable from the
            // subclass in use must be serializable when the intent is parceled. Readers must look
            // under DESTINATION_EXTRA to get it back.
            return putExtra(DESTINATION_EXTRA, deepLinkDefinition)
        }

    }

    /**
     * Default, doesn't need to go anywhere
     */
    object Blank : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Blank)

    /**
     * Unspecified deep link
     */
    object Unspecified : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Unspecified)

    /**
     * Default, invokes for launch application main links
     */
    object Default : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Destinations(DeepLinkDestinations.Default))

    /**
     *Empty main deepLink queue
     */
    object Empty : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Empty)

    /**
     * The constructor parameter overrides the property, so reads of deepLinkDestination return the
     * caller's value, not the Page(Credit) handed to the superclass. Callers must pass the right
     * destination themselves.
     */
    data class Credit(
        val amount: Long? = null,
        override val deepLinkDestination: DeepLinkDestination.Page,
    ) : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Page(DeepLinkPages.Credit))

    /**
     * Shows a page with given id
     */
    data class Ticketing(
        val id: String,
        override val deepLinkDestination: DeepLinkDestination.Page,
    ) : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Page(DeepLinkPages.Ticketing(id)))

    /**
     * Shows a detail screen with the given id
     */
    data class InboxDetail(val id: String) :
        DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Destinations(DeepLinkDestinations.InboxDetail))

    /**
     * Opens the given external url
     */
    data class ExternalUrl(val url: String) :
        DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Page(DeepLinkPages.ExternalUrl(url)))

    /**
     * Opens the given internal url
     */
    data class InternalUrl(val url: String) :
        DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Page(DeepLinkPages.ExternalUrl(url)))

    /**
     * Shows ride chat page
     */
    data class RideChat(
        val rideId: String,
        val chatRoomId: String,
        val title: String,
        val phoneNumber: String,
        val description: String,
        val plateNumber: LicencePlateNumber,
    ) : DeepLinkDefinition(
        deepLinkDestination = DeepLinkDestination.Destinations(
            DeepLinkDestinations.RideChat(
                rideId = RideId(rideId),
                chatRoomId = chatRoomId,
                title = title,
                phoneNumber = phoneNumber,
                description = description,
                plateNumber = plateNumber
            )
        )
    ) {
        // SerializedName ties each JSON key to a literal, so renaming a property keeps the wire
        // format. Keep stops code shrinking from removing or renaming the class that Gson builds
        // by reflection.
        @Keep
        data class PlateNumberNto(
            @SerializedName("iranText")
            val iranText: String,
            @SerializedName("iranNumber")
            val iranNumber: String,
            @SerializedName("plateNumber")
            val plateNumber: String,
            @SerializedName("bgColor")
            val bgColor: String,
            @SerializedName("textColor")
            val textColor: String,
        ) : Serializable
    }

    /**
     * Handles a pack deep link with the given [uri]
     */
    data class Pack(val uri: Uri) : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.UriDestination(uri))

    /**
     * Show Tip payment which is belong to [amount]
     */
    data class Tip(val amount: String? = null) : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Destinations(DeepLinkDestinations.Tip(amount)))

    /**
     * Shows add favorite page with prefilled [addFavoriteData].
     */
    data class AddFavorite(
        val addFavoriteData: AddFavoriteData,
        override val deepLinkDestination: DeepLinkDestination.Destinations,
    ) : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.Destinations(DeepLinkDestinations.AddFavorite))

    /**
     * Start ride with from or destinations of [origin] or [destinations] or both
     */
    data class RideLocationsSelected(
        val origin: LatLng?,
        val destinations: List<LatLng>,
        val serviceKeySelected: String? = null,
        val previousError: String? = null,
        val waitingTime: Int,
        val hasReturn: Boolean,
        val shouldShowLegacyFlow: Boolean = false,
    ) : DeepLinkDefinition(deepLinkDestination = DeepLinkDestination.RideLocations) {
        /**
         * Computed on every read rather than stored, so only the plain string is serialized with
         * the definition. It is null whenever serviceKeySelected is null.
         */
        val serviceKey: RidePreviewServiceKey?
            get() = serviceKeySelected?.let { RidePreviewServiceKey(it) }
    }

    /**
     * Handle all pages that centralized in application
     */
    sealed class Page(override val deepLinkDestination: DeepLinkDestination.Page) : DeepLinkDefinition(deepLinkDestination) {

        /**
         * Shows pre-booked ride detail through the ride history page
         */
        object PrebookRideDetail : Page(DeepLinkDestination.Page(DeepLinkPages.RideHistory))

        /**
         * Show InAppNotification Inbox page
         */
        object Inbox : Page(DeepLinkDestination.Page(DeepLinkPages.Inbox))

        /**
         * Shows wallet page with an optional bazaar pay status
         */
        data class Wallet(val bazaarPayStatus: String? = null) : Page(DeepLinkDestination.Page(DeepLinkPages.Wallet(bazaarPayStatus)))

        /**
         *  Show  support page with ride or not
         */
        object Support : Page(DeepLinkDestination.Page(DeepLinkPages.Support(false)))

        /**
         *  Show Redeem screen
         */
        object Redeem : Page(DeepLinkDestination.Page(DeepLinkPages.Redeem))

        /**
         * Shows safety Page
         */
        object Safety : Page(DeepLinkDestination.Page(DeepLinkPages.Safety))

        /**
         * Show ride history list screen
         */
        object RideHistory : Page(DeepLinkDestination.Page(DeepLinkPages.RideHistory))

        /**
         * Shows passenger referral screen
         */
        object ReferPassenger : Page(DeepLinkDestination.Page(DeepLinkPages.ReferPassenger))

        /**
         * Shows driver referral screen
         */
        object ReferDriver : Page(DeepLinkDestination.Page(DeepLinkPages.ReferDriver))

        /**
         * Shows inbox detail screen with the given id
         */
        data class InboxMessage(val id: String) : Page(DeepLinkDestination.Page(DeepLinkPages.InboxMessage(id)))

        /**
         * Shows loyalty home screen
         */
        object LoyaltyHome : Page(DeepLinkDestination.Page(DeepLinkPages.LoyaltyHome))

        /**
         * Shows loyalty store screen
         */
        object LoyaltyStore : Page(DeepLinkDestination.Page(DeepLinkPages.LoyaltyStore))

        /**
         * Shows purchased campaign list screen
         */
        object LoyaltyPurchasedList : Page(DeepLinkDestination.Page(DeepLinkPages.LoyaltyPurchasedList))

        /**
         * Shows loyalty guide screen
         */
        object LoyaltyGuide : Page(DeepLinkDestination.Page(DeepLinkPages.LoyaltyGuide))

        /**
         * Shows loyalty tier benefits screen
         */
        object LoyaltyTierBenefits : Page(DeepLinkDestination.Page(DeepLinkPages.LoyaltyTierBenefits))

        /**
         * Shows favorite page [Favorite]
         */
        object Favorite : Page(DeepLinkDestination.Page(DeepLinkPages.Favorite))

        /**
         * Shows Profile page [Profile]
         */
        object Profile : Page(DeepLinkDestination.Page(DeepLinkPages.Profile))

        /**
         * Shows bank payment result for the given [uri]
         */
        data class BankResult(val uri: String?) : Page(DeepLinkDestination.Page(DeepLinkPages.BankResult(uri)))

        /**
         * Reached from the path "bnpl" in getDeepLinkByUri.
         */
        object Bnpl : Page(DeepLinkDestination.Page(DeepLinkPages.Bnpl))

        /**
         * Reached from the path "setting" in getDeepLinkByUri.
         */
        object Setting : Page(DeepLinkDestination.Page(DeepLinkPages.Setting))

        /**
         * Reached from the path "adventure" in getDeepLinkByUri.
         */
        object Adventure : Page(DeepLinkDestination.Page(DeepLinkPages.Adventure))

        /**
         * Resolves a page from its deep link path, or null if the path is unknown
         */
        companion object {
            // Expects a path such as "refer/driver", not a full URI with scheme and host. Matching
            // is exact after normalizing, and unknown paths give null.
            fun getDeepLinkByUri(uri: String): Page? {
                // Strips one leading and one trailing slash, then lowercases, so "/Loyalty/Home/"
                // and "loyalty/home" both match, but "//wallet" keeps a slash and falls through to
                // null. The else branch returns null from the whole function, so the when has only
                // non-null Page results.
                return when (val path = uri.removePrefix("/").removeSuffix("/").lowercase()) {
                    "wallet" -> Wallet()
                    "ridehistory" -> RideHistory
                    "support" -> Support
                    "refer/driver" -> ReferDriver
                    "refer/passenger" -> ReferPassenger
                    "payment", "tippayment" -> BankResult(path)
                    "inbox" -> Inbox
                    "redeem" -> Redeem
                    "loyalty/home" -> LoyaltyHome
                    "loyalty/store" -> LoyaltyStore
                    "loyalty/tierbenefits" -> LoyaltyTierBenefits
                    "loyalty/guide" -> LoyaltyGuide
                    "loyalty/purchasedlist" -> LoyaltyPurchasedList
                    "prebookridedetail" -> PrebookRideDetail
                    "favorite" -> Favorite
                    "profile" -> Profile
                    "setting" -> Setting
                    "safety" -> Safety
                    "adventure" -> Adventure
                    "bnpl" -> Bnpl
                    else -> return null
                }
            }
        }
    }
}
