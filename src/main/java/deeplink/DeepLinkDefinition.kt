/*
 * Models where the app should go when it is opened from a link or notification, as a serializable
 * sealed hierarchy that can travel inside an Intent extra. Each subclass holds the data one target
 * needs. MainScreen, Credit and Ticketing pass a SollafenScreen up to the base destination, while
 * the others leave it null. The companion attaches a definition to an Intent under
 * DESTINATION_EXTRA, builds ride-location definitions with defaults, and holds the scheme, host
 * and path strings.
 */
package deeplink

import android.content.Intent
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteData

/**
 * Being Serializable is what lets putDeepLink hand any subclass to Intent.putExtra. Every property
 * of a subclass must be serializable as well, or writing the extra throws at runtime. destination
 * defaults to null.
 */
sealed class DeepLinkDefinition(open val destination: SollafenScreen? = null) : Serializable {

    object EmptyScreen : DeepLinkDefinition()

    data class Home(
        val url: String? = null,
    ) : DeepLinkDefinition()

    /**
     * destination is overridden as non-null and also passed to the super constructor, so the base
     * property and the override hold the same value.
     */
    data class MainScreen(
        override val destination: SollafenScreen,
    ) : DeepLinkDefinition(destination)

    data class Credit(
        val amount: Long? = null,
        override val destination: SollafenScreen,
    ) : DeepLinkDefinition(destination)

    data class Ticketing(
        val id: String,
        override val destination: SollafenScreen,
    ) : DeepLinkDefinition(destination)

    data class AddFavorite(
        val addFavoriteData: AddFavoriteData,
    ) : DeepLinkDefinition()

    object DefaultScreen : DeepLinkDefinition()

    data class RideLocationsSelected(
        val origin: LatLng?,
        val destinations: List<LatLng>,
        val serviceKeySelected: String? = null,
        val previousError: String? = null,
        val waitingTime: Int,
        val hasReturn: Boolean,
        val shouldShowLegacyFlow: Boolean = false,
        val needTrunk: Boolean? = null,
        val silentMode: Boolean? = null,
        val shouldPopTopLevelBackStack: Boolean = false,
        val isReturnRideNotification: Boolean = false,
    ) : DeepLinkDefinition() {
        /**
         * Computed on every access rather than stored. It is null when serviceKeySelected is null,
         * and otherwise wraps that raw string in a new RidePreviewServiceKey.
         */
        val serviceKey: RidePreviewServiceKey?
            get() = serviceKeySelected?.let {
                RidePreviewServiceKey(it)
            }
    }

    /**
     * A nested sealed type, so a when over DeepLinkAction can be exhaustive on its own. None of
     * its members set destination, so it stays null.
     */
    sealed class DeepLinkAction : DeepLinkDefinition() {
        data class GoToRide(val serviceKey: String?) : DeepLinkAction()
        data class GoToCalbevan(val deepLinkUri: String) : DeepLinkAction()
        data class Tiles(val serviceKey: String? = null) : DeepLinkAction()
        object GoToWallet : DeepLinkAction()
        object GoToMenu : DeepLinkAction()
    }

    data class ExternalUrl(val url: String) : DeepLinkDefinition()

    data class InternalUrl(val url: String, val rotationEnabled: Boolean) : DeepLinkDefinition()

    companion object {
        /**
         * This extension is declared inside the companion, so callers outside the class need it in
         * scope, for example by importing it from DeepLinkDefinition.Companion. It returns the
         * Intent from putExtra, so calls can be chained.
         */
        fun Intent.putDeepLink(deepLinkDefinition: DeepLinkDefinition): Intent = putExtra(
            DESTINATION_EXTRA,
            deepLinkDefinition,
        )

        /**
         * Builds a definition with no origin, zero waiting time and no return trip. The service
         * key, previous error and optional flags keep their constructor defaults.
         */
        fun createForDestinations(
            destinations: List<LatLng>,
        ) = RideLocationsSelected(
            origin = null,
            destinations = destinations,
            waitingTime = 0,
            hasReturn = false,
            shouldShowLegacyFlow = false,
        )

        /**
         * Unlike createForDestinations, this requires an origin. The list parameter named
         * destination is passed on as destinations.
         */
        fun createForRidePreview(
            origin: LatLng,
            destination: List<LatLng>,
            serviceKeySelected: String?,
            previousError: String?,
            waitingTime: Int = 0,
            hasReturn: Boolean = false,
            shouldShowLegacyFlow: Boolean = false,
            needTrunk: Boolean? = null,
            silentMode: Boolean? = null,
            shouldPopTopLevelBackStack: Boolean = false,
            isReturnRideNotification: Boolean = false,
        ) = RideLocationsSelected(
            origin = origin,
            destinations = destination,
            serviceKeySelected = serviceKeySelected,
            previousError = previousError,
            waitingTime = waitingTime,
            hasReturn = hasReturn,
            shouldShowLegacyFlow = shouldShowLegacyFlow,
            needTrunk = needTrunk,
            silentMode = silentMode,
            shouldPopTopLevelBackStack = shouldPopTopLevelBackStack,
            isReturnRideNotification = isReturnRideNotification,
        )
        const val SCHEME_SOLLAFEN = "sollafen"
        const val SCHEME_TAP30 = "tap30"
        const val SCHEME_GEO = "geo"
        const val SCHEME_HTTP = "http"
        const val SCHEME_HTTPS = "https"
        /**
         * The key putDeepLink stores the definition under. Any reader must use the same key and
         * read the value back as a Serializable.
         */
        const val DESTINATION_EXTRA = "DESTINATION_EXTRA"
        const val DL_SUPPORT = "support"
        const val DL_HOME = "home"
        const val DL_SUPER_APP = "superapp"
        const val DL_SUPER_APP_ONE_PROFILE = "superapp/oneprofile"
        const val DL_SUPER_APP_ORDERS = "superapp/orders"
        const val DL_SUPER_APP_RIDE = "superapp/goride"
        const val DL_SMART_COMMUTE = "draveto"
        const val DL_SELECT_DEST = "selectDest"
        const val DL_WALLET = "wallet"
        const val DL_DIRECT_DEBIT_HUB = "direct_debit"
        const val DL_CREDIT = "credit"
        const val DL_LOGOUT = "logout"
        const val DL_INBOX = "inbox"
        const val DL_RIDE = "ride"
        const val DL_CALBEVAN = "calbevan"
        const val DL_BNPL = "bnpl"
        const val DL_BNPL_PAGE = "bnplpage"
        const val DL_DIRECT_DEBIT_HUB_ALIAS = "direct_debit_hub"
        const val DL_DEEP_LINK = "deeplink"
        const val DL_ADD_FAVORITE = "addfavorite"
        const val HOST_GOOGLE_MAP = "maps.google.com"
        const val HOST_HOME = "home"
        const val NPS = "nps"
        /**
         * Built with string templates, so nested paths expand from their parents. For example,
         * MENU_SAFETY_ONBOARDING_DETAILS expands to "menu/safety/onboarding/details".
         */
        const val NPS_SAFETY = "$NPS/safety"
        const val MENU = "menu"
        const val MENU_SETTINGS = "$MENU/settings"
        const val MENU_SAFETY = "$MENU/safety"
        const val MENU_SAFETY_ONBOARDING = "$MENU_SAFETY/onboarding"
        const val MENU_SAFETY_ONBOARDING_DETAILS = "$MENU_SAFETY_ONBOARDING/details"

        // SUPER APP
        const val DEEP_LINK_SUPER_APP_PARAM_SERVICE_KEY = "serviceKey"
    }
}
