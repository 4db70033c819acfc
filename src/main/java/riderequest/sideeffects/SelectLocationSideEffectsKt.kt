/*
 * Groups the map-related side effects of a location selection screen into one composable. It
 * resolves the map state and nearby view models from the hosting activity's store. It then passes
 * them, together with the caller's view models, screen state and callbacks, to handlers for map
 * padding, venue entrances, map pins, short addresses, search effects and location trouble. It
 * collects the venue controller's selected entrance title and passes it to the pin handler, and it
 * forwards camera-idle positions from the map state view model to the search view model.
 */
package riderequest.sideeffects

import org.koin.compose.currentKoinScope
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.asFlow
import kotlinx.collections.immutable.ImmutableSet as e_2
import kotlinx.collections.immutable.persistentSetOf
import app.designsystem.extension.getActivity
import app.location7.AbstractNearbyViewModel
import app.map5.MapStateManagerViewModel
import app.entrance.VenueEntranceController
import app.locationtrouble.ui.LocationTroubleNavigationViewModel
import app.ride.request.ScreenState
import app.mappins.SelectLocationMapPinsViewModel
import app.venue.entrance.SelectLocationMapPinsHandler
import app.venue.entrance.VenueEntranceHandler
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnResume
import com.zalrerex.cartographer.LatLng
import riderequest.viewmodel.RideRequestSearchViewModel

@Composable
fun HandleSelectLocationSideEffects(
    locationTroubleNavigationViewModel: LocationTroubleNavigationViewModel,
    searchViewModel: RideRequestSearchViewModel,
    selectLocationMapPinsViewModel: SelectLocationMapPinsViewModel,
    venueEntranceController: VenueEntranceController,
    screenState: ScreenState,
    isShortAddressEnabled: Boolean,
    onMapPinClick: (LatLng) -> Unit,
    forceAnimateMapToLocation: (LatLng, Float?) -> Unit,
    onNewAddressReceived: (String) -> Unit,
    suggestedPins: e_2<LatLng> = persistentSetOf(),
    onShortAddressChanged: ((String) -> Unit)? = null,
    onMapPaddingReady: () -> Unit = {}
) {
    // View models are scoped to the hosting activity
    val mapStateManagerScope = currentKoinScope()
    // The cast fails at runtime if the resolved activity is not a ComponentActivity.
    val mapStateManagerOwner = LocalContext.current.getActivity() as ComponentActivity
    // Resolving against the activity's view model store, with no qualifier or key, returns the
    // same instance across recompositions and to any other composable in that activity that
    // resolves the same class.
    val mapStateManagerViewModel = resolveViewModel(
        MapStateManagerViewModel::class,
        mapStateManagerOwner.viewModelStore,
        null,
        defaultExtras(mapStateManagerOwner),
        null,
        mapStateManagerScope,
        null
    )
    // This repeats the lookup above, so both view models live in the same activity store.
    val nearbyScope = currentKoinScope()
    val nearbyOwner = LocalContext.current.getActivity() as ComponentActivity
    val abstractNearbyViewModel = resolveViewModel(
        AbstractNearbyViewModel::class,
        nearbyOwner.viewModelStore,
        null,
        defaultExtras(nearbyOwner),
        null,
        nearbyScope,
        null
    )
    // The title is null until the flow emits. Reading its value below makes the pin handler
    // recompose whenever the title changes.
    val selectedEntranceTitle = venueEntranceController.selectedEntranceTitle
        .collectAsState(initial = null)

    SetMapPadding(mapStateManagerViewModel, onMapPaddingReady)
    VenueEntranceHandler(
        mapStateManagerViewModel,
        abstractNearbyViewModel,
        screenState,
        venueEntranceController
    )
    SelectLocationMapPinsHandler(
        selectLocationMapPinsViewModel,
        mapStateManagerViewModel,
        screenState,
        selectedEntranceTitle.value,
        suggestedPins,
        onMapPinClick
    )
    HandleShortAddressBehaviour(
        abstractNearbyViewModel,
        isShortAddressEnabled,
        onNewAddressReceived,
        onShortAddressChanged
    )
    ObserveSearchViewmodelEffects(
        searchViewModel,
        mapStateManagerViewModel,
        screenState,
        forceAnimateMapToLocation
    )
    // cameraIdled is LiveData, so asFlow delivers its current value, if one is set, as soon as
    // collection starts. After that, each new camera-idle position goes through
    // CameraIdledCollector to the search view model.
    LaunchOnResume {
        mapStateManagerViewModel.cameraIdled
            .asFlow()
            .collect(CameraIdledCollector(searchViewModel))
    }
    HandleLocationTroubleCommunicationEffects(locationTroubleNavigationViewModel)
}
