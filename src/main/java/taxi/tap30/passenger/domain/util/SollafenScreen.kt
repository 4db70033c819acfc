/*
 * Declares the closed set of navigation destinations as a sealed hierarchy, grouped into nested
 * sealed interfaces by area. Argument-free destinations are data objects, and destinations that
 * need input are data classes whose constructor values become the screen's arguments. Because
 * every level is sealed, a `when` over SollafenScreen or over any group can be checked for
 * exhaustiveness, so adding a destination forces each such `when` to handle it. Every destination
 * is java.io.Serializable, so it can go through Java serialization, but writing one succeeds only
 * when every field value it holds is itself serializable.
 */
package taxi.tap30.passenger.domain.util

import com.zalrerex.cartographer.LatLng
import deeplink.CrowdsourcingDeeplink
import deeplink.DeepLinkDefinition.RideLocationsSelected
import java.io.Serializable
import app.subscription.PriceLockParams
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.entity.AppServiceType
import taxi.tap30.passenger.domain.entity.FavoriteType
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.AddFavoriteEditableData
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import taxi.tap30.passenger.domain.util.deeplink.ConfirmationCodeNto
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitRegistrationScreenState
import taxi.tap30.passenger.domain.util.deeplink.EditRideDestinationsNto

/**
 * Represents screens which are allowed to be navigated in this app.
 */
sealed interface SollafenScreen : Serializable {
    /**
     * Each member is a data object or data class, so two destinations with equal arguments compare
     * equal and share a hashCode.
     */
    sealed interface General : SollafenScreen {

        /**
         * For a serializable data object Kotlin generates readResolve, so deserializing it yields
         * this same single instance.
         */
        data object PopBackStack : General

        data object RestartApp : General

        data object Logout : General

        data object AppStoreRating : General

        data object CoreServiceLoading : General

        data object AddFavorite : General

        /**
         * Both arguments default to null, so AddPresetFavorite() with no arguments is valid, and
         * destinations that differ only in a null versus non-null value are unequal.
         */
        data class AddPresetFavorite(
            val location: LatLng? = null,
            val favoriteType: FavoriteType? = null,
        ) : General

        data class EditFavorite(val data: AddFavoriteEditableData) : General

        /**
         * rotationEnabled is false unless the caller sets it.
         */
        data class WebUrl(val url: String, val rotationEnabled: Boolean = false) : General

        data class SmartCommute(val commuteToken: String) : General

        data class Calbevan(val deepLink: String? = null) : General

        data class SeniorWebView(val url: String) : General

        data class DiscountList(
            val source: DiscountSourceArgs,
            val goToAddDiscount: Boolean = false,
        ) : General

    }

    sealed interface Splash : SollafenScreen {
        data object AuthToSplash : Splash
        data object MainPopupToRouteInclusive : Splash
    }

    sealed interface Auth : SollafenScreen {
        data object SplashToAuth : Auth
        data class MainPopUpToSuperAppExclusive(val confirmationCodeNto: ConfirmationCodeNto) : Auth
    }

    sealed interface SuperApp : SollafenScreen {
        data object SplashToSuperApp : SuperApp
        data object MainPopUpToRootInclusive : SuperApp

        data object OrdersCenter : SuperApp
    }

    sealed interface Request : SollafenScreen {

        data object SplashToHome : Request

        data object HomePopToSuperAppExclusive : Request

        data object HomeAsSingleTop : Request

        /**
         * The selection here is nullable, unlike Home below, where a RideLocationsSelected value
         * is required.
         */
        data class PreviewPopToSuperAppExclusive(
            val selectedLocations: RideLocationsSelected?,
        ) : Request

        data class Home(
            val selectedLocations: RideLocationsSelected,
        ) : Request
    }

    sealed interface Ride : SollafenScreen {
        data class CancellationNotice(
            val cancellationArgs: CancellationArgs,
        ) : Ride

        data class EditDestination(val data: EditRideDestinationsNto) : Ride

        /**
         * serviceType defaults to null, so this destination can be built without choosing a
         * service type.
         */
        data class MainPopToSuperAppExclusive(val serviceType: AppServiceType? = null) : Ride

        data class RideToRatePopToSuperAppExclusive(val rideId: String) : Ride

        data class RateById(val rideId: String) : Ride

        data object RidePayment : Ride

        data object SafetyConfirmation : Ride

        /**
         * focusOnTypingEnabled is a var in the primary constructor, so it can change after
         * creation and is part of equals and hashCode. Changing it changes how the instance
         * compares.
         */
        data class RideChat(
            val rideId: RideId,
            val chatRoomId: String,
            val phoneNumber: String,
            val title: String,
            val description: String,
            val plateNumber: Serializable,
            var focusOnTypingEnabled: Boolean = false,
        ) : Ride

        /**
         * SafetyChat extends Ride, so a `when` over Ride must cover these two objects, either one
         * by one or through SafetyChat.
         */
        sealed interface SafetyChat : Ride {
            data object UnreadMessagePopup : SafetyChat
            data object ChatScreen : SafetyChat
        }
    }

    sealed interface Finding : SollafenScreen {
        data object MainPopUpToRootInclusive : Finding
    }

    sealed interface Menu : SollafenScreen {
        data object MainPage : Menu

        data object Profile : Menu

        data object Setting : Menu

        data object Support : Menu

        /**
         * Every argument has a default, so RideHistory() opens with no ride id and both flags
         * false.
         */
        data class RideHistory(
            val rideId: String? = null,
            val shouldFocusOnSupportShortcuts: Boolean = false,
            val shouldPopCurrent: Boolean = false,
        ) : Menu

        data object Inbox : Menu

        data class InboxMessageDetails(val messageId: String) : Menu

        data object Rewards : Menu

        data object Loyalty : Menu

        data object Referral : Menu

        data object SollafenScreensList : Menu

        data object FavoritesList : Menu

        data object ComponentPreview : Menu

        data object AnnouncementDetails : Menu

        data class Crowdsourcing(
            val crowdsourcingUrl: CrowdsourcingDeeplink,
        ) : Menu

        data class BNPLHome(
            val seenOnBoarding: Boolean,
        ) : Menu

        data object Safety : Menu

        data object SafetyOnboarding : Menu

        data class SafetyOnboardingDetails(val id: String) : Menu

        data class PriceLockOnboarding(val data: PriceLockParams) : Menu

        /**
         * screenState is required, so there is no argument-free way to build this destination.
         */
        data class DirectDebitRegistration(val screenState: DirectDebitRegistrationScreenState) :
            Menu

        data class Update(val link: String) : Menu

        data object PriceLockCenter : Menu
    }

    sealed interface Finance : SollafenScreen {
        data object Block : Finance

        data class BankResult(val uri: String?) : Finance

        data class Wallet(val uri: String?) : Finance

        /**
         * registered is a nullable Boolean, so it has three states: null by default, true and
         * false. Code reading it must handle null apart from false.
         */
        data class DirectDebitHub(
            val filterMode: DirectDebitFilterMode,
            val registered: Boolean? = null,
        ) : Finance
    }
}
