/*
 * Renders the select-location back layer of the ride request screen and connects its buttons to
 * logging, view-model calls and caller callbacks. Every input is a fixed constructor value. invoke
 * passes these values to RideRequestSelectLocationBackContent and wraps the click callbacks in
 * private handlers. Each handler reads the camera zoom from mapStateManagerViewModel at the moment
 * of the event, logs it, and then calls the caller's callback or a SelectLocationViewModel method.
 * The FAB suggestion is computed once per composition and shared by the load log, the rendered
 * content and the click log.
 */
package app.riderequest

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.map5.MapStateManagerViewModel
import app.ride.request.PickerLogger
import app.selectlocation.VenueUiModel
import app.rfo.RideForOthersViewModel
import app.ui.sheet.RideRequestSelectLocationBackContent
import com.zalrerex.cartographer.LatLng
import walking.ui.WalkingViewModel
import home.analytics.HomeScreenLogger
import home.analytics.logRideRequestMyLocationFabClicked
import home.analytics.logRideRequestRfoClicked
import androidx.compose.ui.unit.Dp
import riderequest.viewmodel.SelectLocationViewModel
import taldalia.RideSuggestionFabUiModel
import taxi.tap30.passenger.domain.entity.AppServiceType

/**
 * All inputs, including pinFlagState, mapIdledState and selectLocationState, are private vals, so
 * the rendered content reflects new values only when invoke runs on a new instance built with
 * them.
 */
internal class SelectLocationContent(
    private val dalraTo: RideSuggestionFabUiModel?,
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val homeScreenLogger: HomeScreenLogger,
    private val pickerLogger: PickerLogger?,
    private val venue: VenueUiModel?,
    private val interCityEnabled: Boolean,
    private val walkingViewModel: WalkingViewModel,
    private val rideForOthersState: RideForOthersViewModel.State?,
    private val prebookEnabled: Boolean,
    private val peekHeight: Dp,
    private val rideForOthersEnabled: Boolean,
    private val onBack: () -> Unit,
    private val onLocationSelected: (LatLng, Boolean) -> Unit,
    private val selectLocationViewModel: SelectLocationViewModel,
    private val onRfo: () -> Unit,
    private val onPrebookClick: () -> Unit,
    private val onPinClick: () -> Unit,
    private val onRideSuggestionSelected: (RideSuggestionFabUiModel) -> Unit,
    private val onSuggestionFab: () -> Unit,
    private val appServiceType: AppServiceType?,
    private val pinFlagState: Boolean,
    private val selectLocationState: SelectLocationViewModel.State,
    private val mapIdledState: Boolean,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // dalraTo is used only when isNotInterCityFlag(appServiceType, interCityEnabled) is true.
        // Otherwise the value is null, which makes both the load log below and the click log skip.
        val rideSuggestionForFab = if (isNotInterCityFlag(appServiceType, interCityEnabled)) dalraTo else null

        // Logs each ride suggestion shown on the FAB together with the current map zoom.
        LaunchedEffect(rideSuggestionForFab) {
            // The effect restarts only when rideSuggestionForFab changes, so each new suggestion
            // is logged once. Going from null to X logs X, a recomposition that still holds X logs
            // nothing, and going from X to null logs nothing. The eta argument receives the camera
            // zoom.
            if (rideSuggestionForFab != null) {
                homeScreenLogger.logOriginRideSuggestionLoaded(
                    dalraTo = rideSuggestionForFab,
                    eta = mapStateManagerViewModel.currentPosition().zoom,
                    logger = pickerLogger,
                )
            }
        }

        // Several inputs feed parameters with other names: pinFlagState drives isFabVisible,
        // mapIdledState drives isRfoEnabled, prebookEnabled drives isLocationEnabled and
        // rideForOthersEnabled drives isPrebookFabVisible. isRideSuggestionForStateVisible is true
        // whenever venue is non-null. A null LatLng from onLocationRequestClick is dropped without
        // logging.
        RideRequestSelectLocationBackContent(
            isFabVisible = pinFlagState,
            isWalkingVisible = interCityEnabled,
            isPrebookVisible = selectLocationState.hasPrebookedRequest,
            dalraTo = rideSuggestionForFab,
            walkingViewModel = walkingViewModel,
            isRfoEnabled = mapIdledState,
            rfoState = rideForOthersState,
            isLocationEnabled = prebookEnabled,
            bottomSheetContainerHeight = peekHeight,
            isRideSuggestionForStateVisible = venue != null,
            isPrebookFabVisible = rideForOthersEnabled,
            onBackClick = onBack,
            onLocationRequestClick = { latLng -> latLng?.let { onLocationFabClicked(interCityEnabled, onLocationSelected, selectLocationViewModel, it) } },
            onRideForOthersButtonClick = { onRfoClicked(onRfo, interCityEnabled) },
            onLocationStatusRageClick = onPrebookClick,
            onLocationPermissionGranted = onPinClick,
            onRideSuggestionClick = remember(rideSuggestionForFab, homeScreenLogger, pickerLogger, mapStateManagerViewModel, onRideSuggestionSelected) {
                ::delegateSuggestionFabClick.let { delegate ->
                    { item: RideSuggestionFabUiModel -> delegate(rideSuggestionForFab, onRideSuggestionSelected, homeScreenLogger, pickerLogger, mapStateManagerViewModel, item) }
                }
            },
            onMenuClickEvent = onSuggestionFab,
            onLocationStatusClick = { onMyLocationClicked(homeScreenLogger, pickerLogger, mapStateManagerViewModel) },
            onPrebookFabClick = { onPrebookFabClicked(selectLocationViewModel) },
        )
    }

    /**
     * Target of the remembered onRideSuggestionClick lambda, which is rebuilt only when one of its
     * five remember keys changes, so the captured rideSuggestionForFab matches the last rendered
     * value. It passes on both the rendered suggestion, used for logging, and the clicked item,
     * used for selection.
     */
    private fun delegateSuggestionFabClick(
        rideSuggestionForFab: RideSuggestionFabUiModel?,
        onRideSuggestionSelected: (RideSuggestionFabUiModel) -> Unit,
        homeScreenLogger: HomeScreenLogger,
        pickerLogger: PickerLogger?,
        mapStateManagerViewModel: MapStateManagerViewModel,
        it: RideSuggestionFabUiModel,
    ) {
        onRideSuggestionFabClicked(rideSuggestionForFab, onRideSuggestionSelected, homeScreenLogger, pickerLogger, mapStateManagerViewModel, it)
    }

    // Logs the my-location FAB click with the current map zoom.
    private fun onMyLocationClicked(
        homeScreenLogger: HomeScreenLogger,
        pickerLogger: PickerLogger?,
        mapStateManagerViewModel: MapStateManagerViewModel,
    ) {
        homeScreenLogger.logMyLocationClicked(
            logger = pickerLogger,
            accuracy = mapStateManagerViewModel.currentPosition().zoom,
        )
    }

    private fun onPrebookFabClicked(selectLocationViewModel: SelectLocationViewModel) {
        selectLocationViewModel.onPrebookFabClick()
    }

    /**
     * The click is logged first, then the caller receives the coordinates with true as the second
     * argument, and only after that is the view model told that the FAB was used.
     */
    private fun onLocationFabClicked(
        interCityEnabled: Boolean,
        onLocationSelected: (LatLng, Boolean) -> Unit,
        selectLocationViewModel: SelectLocationViewModel,
        it: LatLng,
    ) {
        logRideRequestMyLocationFabClicked(interCityEnabled)
        onLocationSelected(it, true)
        selectLocationViewModel.onLocationFabClicked()
    }

    /**
     * onRfo runs before the log call, so an exception thrown by onRfo leaves the click unlogged.
     */
    private fun onRfoClicked(onRfo: () -> Unit, interCityEnabled: Boolean) {
        onRfo()
        logRideRequestRfoClicked(interCityEnabled)
    }

    private fun onRideSuggestionFabClicked(
        rideSuggestionForFab: RideSuggestionFabUiModel?,
        onRideSuggestionSelected: (RideSuggestionFabUiModel) -> Unit,
        homeScreenLogger: HomeScreenLogger,
        pickerLogger: PickerLogger?,
        mapStateManagerViewModel: MapStateManagerViewModel,
        it: RideSuggestionFabUiModel,
    ) {
        // Logs the click with the map zoom at the moment of the tap,
        // before [onRideSuggestionSelected] runs.
        if (rideSuggestionForFab != null) {
            // The log records rideSuggestionForFab, not the clicked item. When
            // rideSuggestionForFab is null, no log is written, but the clicked item is still
            // forwarded.
            homeScreenLogger.logRideSuggestionFabClick(
                logger = pickerLogger,
                dalraTo = rideSuggestionForFab,
                eta = mapStateManagerViewModel.currentPosition().zoom,
            )
        }
        onRideSuggestionSelected(it)
    }
}
