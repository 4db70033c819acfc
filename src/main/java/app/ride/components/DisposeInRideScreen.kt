package app.ride.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.events2.BooleanClaim
import ridemap.RideMapPresenter
import app.map.route.RouteOverlay
import app.map5.RideScreen
import app.map5.ScreenStateHolder

@Composable
fun DisposeInRideScreen(
    mapScreenStateHolder: ScreenStateHolder,
    activateFavoriteInteractionBus: BooleanClaim,
    mapPresenter: RideMapPresenter,
    pickupRouteManager: MutableState<RouteOverlay?>,
) {
    // Keyed on Unit, so this runs once on entering composition and is disposed only on leaving it,
    // not on recomposition.
    DisposableEffect(Unit) {
        enterRideScreen(
            screenStateHolder = mapScreenStateHolder,
            activateFavoriteInteractionBus = activateFavoriteInteractionBus,
            mapPresenter = mapPresenter,
            pickupRouteManager = pickupRouteManager,
            scope = this,
        )
    }
}

private fun enterRideScreen(
    screenStateHolder: ScreenStateHolder,
    activateFavoriteInteractionBus: BooleanClaim,
    mapPresenter: RideMapPresenter,
    pickupRouteManager: MutableState<RouteOverlay?>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // These two steps are undone by MapCleanupDisposable. Favorite interaction is turned off here
    // and turned back on when the screen leaves.
    screenStateHolder.updateScreen(RideScreen.Ride)
    activateFavoriteInteractionBus.send(false)
    return MapCleanupDisposable(
        activateFavoriteInteractionBus = activateFavoriteInteractionBus,
        mapPresenter = mapPresenter,
        pickupRouteManager = pickupRouteManager,
    )
}
