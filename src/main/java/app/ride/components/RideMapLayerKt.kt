/*
 * Sets up the ride map once per entry into composition and, behind a feature toggle, draws a
 * pickup route overlay and keeps it updated. viewCreated initializes the decorator and presenter,
 * then runs routing and presenter view setup side by side. Routing waits for the map style, builds
 * a RouteOverlay from the current config and service key, stores it in the caller-owned
 * MutableState, and then feeds route state into it.
 */
package app.ride.components

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.map.route.PickupRouteViewModel
import app.map.route.RouteOverlay
import app.ride.ui3.RideViewModel
import com.mapbox.maps.Style
import ridemap.RideMapPresenter
import ride.map.RideMapSetupInitializer
import ride.map.camera.RideMapCameraViewModel
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.data.featuretoggle.isFeatureEnabled
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@Composable
fun RideMapLayer(
    mapDecorator: RideMapSetupInitializer,
    activity: Activity,
    mapPresenter: RideMapPresenter,
    rideViewModel: RideViewModel,
    rideMapSetupViewModel: RideMapCameraViewModel,
    pickupRouteViewModel: PickupRouteViewModel,
    pickupRouteManager: MutableState<RouteOverlay?>
) {
    val context = LocalContext.current
    // Keyed on Unit, so setup starts once when the layer enters composition and is cancelled when
    // it leaves, which also stops route collection.
    LaunchedEffect(Unit) {
        viewCreated(
            mapDecorator = mapDecorator,
            activity = activity,
            mapPresenter = mapPresenter,
            rideViewModel = rideViewModel,
            rideMapSetupViewModel = rideMapSetupViewModel,
            context = context,
            pickupRouteViewModel = pickupRouteViewModel,
            pickupRouteManager = pickupRouteManager
        )
    }
}

private suspend fun initRideRouting(
    mapPresenter: RideMapPresenter,
    pickupRouteViewModel: PickupRouteViewModel,
    rideViewModel: RideViewModel,
    pickupRouteManager: MutableState<RouteOverlay?>,
    context: Context
) {
    // Suspends until the map style has been loaded.
    val mapBox = suspendCoroutine<Style> { cont ->
        mapPresenter.deferred { _, map ->
            map.onMapBox { it.getStyle { style -> cont.resume(style) } }
        }
    }
    observeRideRoutingConfig(mapBox, pickupRouteViewModel, rideViewModel, pickupRouteManager, context)
}

private suspend fun observeRideRoutingConfig(
    mapStyle: Style,
    pickupRouteViewModel: PickupRouteViewModel,
    rideViewModel: RideViewModel,
    pickupRouteManager: MutableState<RouteOverlay?>,
    context: Context
) {
    // Reads the config once instead of collecting it, so a null value at this moment ends routing
    // for this run.
    val config = pickupRouteViewModel.stateFlow().value.rideRoutingConfig
    if (config == null) return
    // The cast throws if the state is not a RideViewModelStateModel. A missing ride or service key
    // skips routing.
    val serviceKey = (rideViewModel.currentState as RideViewModel.RideViewModelStateModel)
        .activeRide.data?.serviceKey ?: return
    // An overlay already held in the caller's state means a second overlay and a second collector
    // are not created.
    if (pickupRouteManager.value != null) return

    // valueOf throws IllegalArgumentException when no constant matches; for example, sollafen_moto
    // uppercases to SOLLAFEN_MOTO and selects the moto icon at scale 0.65, while any other
    // matching key gets the car icon at 0.3.
    val isSollafenMoto = ServiceCategoryType.valueOf(serviceKey.uppercase()) == ServiceCategoryType.SOLLAFEN_MOTO

    // Drawable resource ids of the moto and car icons
    val drawableResId = if (isSollafenMoto) 2131231992 else 2131231274
    val carIcon = BitmapFactory.decodeResource(context.resources, drawableResId)
    val carIconSize = if (isSollafenMoto) 0.65 else 0.3

    pickupRouteManager.value =
        RouteOverlay(mapStyle, config, carIcon, carIconSize)
    observeRideRoutingState(pickupRouteManager.value!!, pickupRouteViewModel)
}

private suspend fun observeRideRoutingState(
    routeOverlay: RouteOverlay,
    pickupRouteViewModel: PickupRouteViewModel
) {
    // Collecting a StateFlow does not finish on its own, so this runs until the enclosing
    // coroutine is cancelled.
    pickupRouteViewModel.stateFlow().collect { state ->
        val driverPosition = state.driverLocation
        if (driverPosition != null) {
            // Missing segments become empty lists, so the driver position is still drawn.
            val passed = state.passedRoute ?: emptyList()
            val forward = state.forwardSegments ?: emptyList()
            routeOverlay.updateRoute(forward, passed, driverPosition)
        } else {
            routeOverlay.clearRoute()
        }
    }
}

private suspend fun viewCreated(
    mapDecorator: RideMapSetupInitializer,
    activity: Activity,
    mapPresenter: RideMapPresenter,
    rideViewModel: RideViewModel,
    rideMapSetupViewModel: RideMapCameraViewModel,
    context: Context,
    pickupRouteViewModel: PickupRouteViewModel,
    pickupRouteManager: MutableState<RouteOverlay?>,
) {

    // Uses the same cast as routing, so a state of another type throws here before any view setup.
    mapDecorator.initialize(
        activity,
        mapPresenter,
        (rideViewModel.currentState as RideViewModel.RideViewModelStateModel).activeRide.data
    )
    mapPresenter.initializeView()
    // viewCreated stays suspended until both children finish, and a failure in either child
    // cancels the other.
    coroutineScope {

        launch {
            // With the toggle off, this child ends at once and only the presenter setup runs.
            if (isFeatureEnabled(FeatureToggle.TalbeTia)) {
                initRideRouting(
                    mapPresenter = mapPresenter,
                    pickupRouteViewModel = pickupRouteViewModel,
                    rideViewModel = rideViewModel,
                    pickupRouteManager = pickupRouteManager,
                    context = context
                )
            }
        }

        launch {
            mapPresenter.composeViewCreated(rideMapSetupViewModel)
        }
    }
}
