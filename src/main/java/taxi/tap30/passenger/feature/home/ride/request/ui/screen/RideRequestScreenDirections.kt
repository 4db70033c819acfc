/*
 * Builds navigation directions for the ride request screen. Every factory passes its arguments,
 * unchanged and in the same order, to the PassengerNavDirections function of the same name and
 * returns the NavDirections it builds. No state is kept. The only logic here is the default
 * values, which apply when a caller leaves out an argument. A caller on this screen therefore gets
 * the same result as one calling PassengerNavDirections directly with those values.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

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
 * Has no instance members. Every factory sits in the companion object, so callers write
 * RideRequestScreenDirections.actionX(...) without creating an instance.
 */
class RideRequestScreenDirections {
  companion object {
    /**
     * Called with no arguments, this passes SmartLocationType.FAVORITE, SmartLocationIcon.STAR and
     * false. Callers pass another type or icon to reach the same destination.
     */
    fun actionGlobalAddFavorite(smartLocationType: SmartLocationType = SmartLocationType.FAVORITE,
        smartLocationIcon: SmartLocationIcon = SmartLocationIcon.STAR,
        isFromAutoCompleteSearch: Boolean = false): NavDirections =
        PassengerNavDirections.actionGlobalAddFavorite(smartLocationType, smartLocationIcon,
            isFromAutoCompleteSearch)

    fun actionGlobalGuideScreenDestination(description: String, title: String? = null,
        subtitle: String? = null): NavDirections =
        PassengerNavDirections.actionGlobalGuideScreenDestination(description, title, subtitle)

    /**
     * Both source and nto may be null and are passed on as given. Only the last two parameters
     * have defaults, null and false.
     */
    fun actionGlobalNewDestinationSelectionView(source: String?, nto: OriginPoiNto?,
        originScreenParams: DestinationScreenParams? = null, isNewService: Boolean = false):
        NavDirections =
        PassengerNavDirections.actionGlobalNewDestinationSelectionView(source, nto,
            originScreenParams, isNewService)

    fun actionGlobalNewOriginSelectionView(isFromRidePreview: Boolean = false, fromCurrentService: Boolean = false,
        originScreenParams: OriginScreenParams? = null): NavDirections =
        PassengerNavDirections.actionGlobalNewOriginSelectionView(isFromRidePreview,
            fromCurrentService, originScreenParams)

    /**
     * packageDetailType and packageOptions are required. The title is nullable but has no default,
     * so callers must pass null themselves.
     */
    fun actionGlobalPackageDetailOptionScreen(packageDetailType: PackageDetailType, packageOptions: Array<PackageOption>,
        title: String?): NavDirections =
        PassengerNavDirections.actionGlobalPackageDetailOptionScreen(packageDetailType,
            packageOptions, title)

    fun actionGlobalSafetyWithShareDialog(rideId: String?): NavDirections =
        PassengerNavDirections.actionGlobalSafetyWithShareDialog(rideId)

    fun actionGlobalTurnGpsOn(from: String? = null): NavDirections = PassengerNavDirections.actionGlobalTurnGpsOn(from)

    /**
     * Both boolean flags default to false and are passed on separately. Nothing here stops both
     * from being true.
     */
    fun actionHomeToSearch(coordinates: Coordinates?, currentDestinationLabel: String?, nto: OriginPoiNto?,
        showSourceAndDestination: Boolean = false, showOnlyDestination: Boolean = false): NavDirections =
        PassengerNavDirections.actionHomeToSearch(coordinates, currentDestinationLabel, nto,
            showSourceAndDestination, showOnlyDestination)

    fun actionHomeToSearchFullScreen(coordinates: Coordinates?, navData: RequestRideNavigationParams?,
        source: SearchFullScreenSource = SearchFullScreenSource.Default, isConfirmedDestination: Boolean = false):
        NavDirections = PassengerNavDirections.actionHomeToSearchFullScreen(coordinates, navData, source,
        isConfirmedDestination)

    fun actionPeykAddFavoriteDialog(bottomSheetType: PeykBottomSheetType, title: String): NavDirections =
        PassengerNavDirections.actionPeykAddFavoriteDialog(bottomSheetType, title)

    /**
     * Unlike actionPeykAddFavoriteDialog, whose title is a String, this title is an Int and is
     * passed through unchanged.
     */
    fun actionPeykInfoDialog(bottomSheetType: PeykBottomSheetType, title: Int): NavDirections =
        PassengerNavDirections.actionPeykInfoDialog(bottomSheetType, title)

    fun actionPeykTransitionDialog(): NavDirections = PassengerNavDirections.actionPeykTransitionDialog()

    /**
     * Both Long shares and the currency go through as given, with no comparison or conversion
     * here.
     */
    fun actionShowChangePriceDialog(oldPassengerShare: Long, newPassengerShare: Long, currency: String):
        NavDirections = PassengerNavDirections.actionShowChangePriceDialog(oldPassengerShare,
        newPassengerShare, currency)

    fun actionToRidePreviewRedesign(param: RidePreviewRequestData): NavDirections =
        PassengerNavDirections.actionToRidePreviewRedesign(param)

    /**
     * Takes the same RidePreviewRequestData as actionToRidePreviewRedesign but passes it to a
     * different PassengerNavDirections action.
     */
    fun actionToRideRedesignPreviewPopToOrigin(param: RidePreviewRequestData): NavDirections =
        PassengerNavDirections.actionToRideRedesignPreviewPopToOrigin(param)

    /**
     * nto defaults to null, so a call with no argument passes null.
     */
    fun openRideRequestScreen(nto: RideRequestNto? = null): NavDirections = PassengerNavDirections.openRideRequestScreen(nto)

    /**
     * Takes the same optional nto as openRideRequestScreen but passes it to the action whose name
     * ends in WithoutPopUp.
     */
    fun openRideRequestScreenWithoutPopUp(nto: RideRequestNto? = null): NavDirections = PassengerNavDirections.openRideRequestScreenWithoutPopUp(nto)
  }
}
