/*
 * Gathers factory functions in a companion object that build NavDirections for the ride preview
 * flow, so callers can use RideNavigationActions.x(...) without creating an instance. Each
 * function forwards its arguments to the matching PassengerNavDirections function and returns the
 * result unchanged. Defaults are set here, so callers may leave out flags and optional titles.
 * Apart from one renamed argument, nothing is converted or checked on the way through.
 */
package app.ridepreview.screen

import androidx.navigation.NavDirections
import app.nav.directions.PassengerNavDirections
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.PackageDetailType
import taxi.tap30.passenger.PackageOption
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RidePreviewRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.util.deeplink.RideRequestNto

class RideNavigationActions {

    /**
     * The suppression is placed on the whole companion object, so it covers every factory function
     * below.
     */
    @Suppress("LongParameterList")
    companion object {

        /**
         * Both coordinates and params may be null. source defaults to
         * SearchFullScreenSource.Default and isOrigin to false, so a bare call opens the search in
         * its default, non-origin mode.
         */
        fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            params: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            isOrigin: Boolean = false,
        ): NavDirections {
            return PassengerNavDirections.actionHomeToSearchFullScreen(
                coordinates = coordinates,
                params = params,
                source = source,
                isOrigin = isOrigin,
            )
        }

        /**
         * Both this function and the next take the same RidePreviewRequestData and differ only in
         * which generated action they call.
         */
        fun actionToRidePreviewRedesign(param: RidePreviewRequestData): NavDirections {
            return PassengerNavDirections.actionToRidePreviewRedesign(param = param)
        }

        fun actionToRideRedesignPreviewPopToOrigin(param: RidePreviewRequestData): NavDirections {
            return PassengerNavDirections.actionToRideRedesignPreviewPopToOrigin(param = param)
        }

        /**
         * Both flags default to false, so callers that do not pass them request neither the home
         * nor the origin-search variant.
         */
        fun actionHomeToSearch(
            coordinates: Coordinates?,
            title: String?,
            poi: OriginPoiNto?,
            isFromHome: Boolean = false,
            isSearchingOrigin: Boolean = false,
        ): NavDirections {
            return PassengerNavDirections.actionHomeToSearch(
                coordinates = coordinates,
                title = title,
                poi = poi,
                isFromHome = isFromHome,
                isSearchingOrigin = isSearchingOrigin,
            )
        }

        fun actionGlobalNewDestinationSelectionView(
            title: String?,
            poi: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            isNew: Boolean = false,
        ): NavDirections {
            // The poi argument is forwarded under the name relatedPoiId; this is the only function
            // here whose argument name changes on the way through.
            return PassengerNavDirections.actionGlobalNewDestinationSelectionView(
                title = title,
                relatedPoiId = poi,
                params = params,
                isNew = isNew,
            )
        }

        /**
         * Every argument has a default, so calling this with no arguments gives isNew = false,
         * isEditable = false and no params.
         */
        fun actionGlobalNewOriginSelectionView(
            isNew: Boolean = false,
            isEditable: Boolean = false,
            params: OriginScreenParams? = null,
        ): NavDirections {
            return PassengerNavDirections.actionGlobalNewOriginSelectionView(
                isNew = isNew,
                isEditable = isEditable,
                params = params,
            )
        }

        fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String): NavDirections {
            return PassengerNavDirections.actionPeykAddFavoriteDialog(
                bottomSheetType = bottomSheetType,
                title = title,
            )
        }

        /**
         * With no arguments this builds a FAVORITE location with the STAR icon and isFavorite =
         * false.
         */
        fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFavorite: Boolean = false,
        ): NavDirections {
            return PassengerNavDirections.actionGlobalAddFavorite(
                smartLocationType = smartLocationType,
                smartLocationIcon = smartLocationIcon,
                isFavorite = isFavorite,
            )
        }

        /**
         * title defaults to null, so it only needs to be passed when a title is wanted.
         */
        fun actionGlobalTurnGpsOn(title: String? = null): NavDirections {
            return PassengerNavDirections.actionGlobalTurnGpsOn(title = title)
        }

        /**
         * The two prices are Long values passed through as given, with no scaling or formatting;
         * currency is passed along as its own string.
         */
        fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String,
        ): NavDirections {
            return PassengerNavDirections.actionShowChangePriceDialog(
                oldPrice = oldPrice,
                newPrice = newPrice,
                currency = currency,
            )
        }

        /**
         * openRideRequestScreen and openRideRequestScreenWithoutPopUp take the same optional
         * RideRequestNto, default it to null, and differ only in the action they call.
         */
        fun openRideRequestScreen(nto: RideRequestNto? = null): NavDirections {
            return PassengerNavDirections.openRideRequestScreen(nto = nto)
        }

        fun openRideRequestScreenWithoutPopUp(nto: RideRequestNto? = null): NavDirections {
            return PassengerNavDirections.openRideRequestScreenWithoutPopUp(nto = nto)
        }

        /**
         * Only description is required; title and subtitle default to null.
         */
        fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            subtitle: String? = null,
        ): NavDirections {
            return PassengerNavDirections.actionGlobalGuideScreenDestination(
                description = description,
                title = title,
                subtitle = subtitle,
            )
        }

        /**
         * infoResId is an Int passed through unchanged; it is not resolved or checked here.
         */
        fun actionPeykInfoDialog(bottomSheetType: PeykBottomSheetType, infoResId: Int): NavDirections {
            return PassengerNavDirections.actionPeykInfoDialog(
                bottomSheetType = bottomSheetType,
                infoResId = infoResId,
            )
        }

        /**
         * title may be null but has no default, so every caller has to pass it, even when the
         * value is null.
         */
        fun actionGlobalSafetyWithShareDialog(title: String?): NavDirections {
            return PassengerNavDirections.actionGlobalSafetyWithShareDialog(
                title = title,
            )
        }

        fun actionPeykTransitionDialog(): NavDirections {
            return PassengerNavDirections.actionPeykTransitionDialog()
        }

        /**
         * The options travel as an Array<PackageOption>, while PackageDetailOptionScreen takes a
         * List. title is nullable and has no default.
         */
        fun actionGlobalPackageDetailOptionScreen(
            packageDetailType: PackageDetailType,
            packageOptions: Array<PackageOption>,
            title: String?,
        ): NavDirections {
            return PassengerNavDirections.actionGlobalPackageDetailOptionScreen(
                packageDetailType = packageDetailType,
                packageOptions = packageOptions,
                title = title,
            )
        }
    }
}
