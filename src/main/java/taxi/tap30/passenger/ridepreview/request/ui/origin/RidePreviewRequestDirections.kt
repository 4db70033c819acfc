package taxi.tap30.passenger.ridepreview.request.ui.origin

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

/**
 * Every builder here passes its arguments unchanged to PassengerNavDirections, so this screen uses
 * the same shared destinations. The defaults declared here are what callers get when they leave an
 * argument out.
 */
class RidePreviewRequestDirections {
    public companion object {
        public fun actionGlobalAddFavorite(
            smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
            smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
            isFavorite: Boolean = false
        ): NavDirections = PassengerNavDirections.actionGlobalAddFavorite(smartLocationType,
                smartLocationIcon, isFavorite)

        public fun actionGlobalGuideScreenDestination(
            description: String,
            title: String? = null,
            buttonText: String? = null
        ): NavDirections = PassengerNavDirections.actionGlobalGuideScreenDestination(description, title,
                buttonText)

        /**
         * text and nto have no defaults, so callers must pass them explicitly, even as null.
         */
        public fun actionGlobalNewDestinationSelectionView(
            text: String?,
            nto: OriginPoiNto?,
            params: DestinationScreenParams? = null,
            isFavorite: Boolean = false
        ): NavDirections = PassengerNavDirections.actionGlobalNewDestinationSelectionView(text, nto, params,
                isFavorite)

        public fun actionGlobalNewOriginSelectionView(
            firstFlag: Boolean = false,
            secondFlag: Boolean = false,
            params: OriginScreenParams? = null
        ): NavDirections = PassengerNavDirections.actionGlobalNewOriginSelectionView(firstFlag, secondFlag, params)

        public fun actionGlobalPackageDetailOptionScreen(
            packageDetailType: PackageDetailType,
            packageOptions: Array<PackageOption>,
            screenTitle: String?
        ): NavDirections = PassengerNavDirections.actionGlobalPackageDetailOptionScreen(packageDetailType,
                packageOptions, screenTitle)

        public fun actionGlobalSafetyWithShareDialog(title: String?): NavDirections =
                PassengerNavDirections.actionGlobalSafetyWithShareDialog(title)

        public fun actionGlobalTurnGpsOn(message: String? = null): NavDirections =
                PassengerNavDirections.actionGlobalTurnGpsOn(message)

        /**
         * isSuggestion and secondFlag both default to false, so a plain call sends neither flag.
         */
        public fun actionHomeToSearch(
            coordinates: Coordinates?,
            text: String?,
            nto: OriginPoiNto?,
            isSuggestion: Boolean = false,
            secondFlag: Boolean = false
        ): NavDirections = PassengerNavDirections.actionHomeToSearch(coordinates, text, nto, isSuggestion,
                secondFlag)

        /**
         * source falls back to SearchFullScreenSource.Default when the caller doesn't name one.
         */
        public fun actionHomeToSearchFullScreen(
            coordinates: Coordinates?,
            navOrigin: RequestRideNavigationParams?,
            source: SearchFullScreenSource = SearchFullScreenSource.Default,
            flag: Boolean = false
        ): NavDirections = PassengerNavDirections.actionHomeToSearchFullScreen(coordinates, navOrigin,
                source, flag)

        public fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String):
                NavDirections = PassengerNavDirections.actionPeykAddFavoriteDialog(bottomSheetType, title)

        /**
         * message is an Int rather than text, and it is forwarded without being resolved here.
         */
        public fun actionPeykInfoDialog(bottomSheetType: PeykBottomSheetType, message: Int):
                NavDirections = PassengerNavDirections.actionPeykInfoDialog(bottomSheetType, message)

        public fun actionPeykTransitionDialog(): NavDirections =
                PassengerNavDirections.actionPeykTransitionDialog()

        /**
         * Both prices are Longs, with the currency passed separately; nothing is converted or
         * compared before forwarding.
         */
        public fun actionShowChangePriceDialog(
            oldPrice: Long,
            newPrice: Long,
            currency: String
        ): NavDirections = PassengerNavDirections.actionShowChangePriceDialog(oldPrice, newPrice, currency)

        public fun actionToRidePreviewRedesign(param: RidePreviewRequestData): NavDirections =
                PassengerNavDirections.actionToRidePreviewRedesign(param)

        public fun actionToRideRedesignPreviewPopToOrigin(param: RidePreviewRequestData): NavDirections =
                PassengerNavDirections.actionToRideRedesignPreviewPopToOrigin(param)

        /**
         * With no argument, the ride request screen is opened with a null rideRequestNto.
         */
        public fun openRideRequestScreen(rideRequestNto: RideRequestNto? = null): NavDirections =
                PassengerNavDirections.openRideRequestScreen(rideRequestNto)

        /**
         * Same argument and default as openRideRequestScreen; only the target action differs.
         */
        public fun openRideRequestScreenWithoutPopUp(rideRequestNto: RideRequestNto? = null): NavDirections
                = PassengerNavDirections.openRideRequestScreenWithoutPopUp(rideRequestNto)
    }
}
