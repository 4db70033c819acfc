/*
 * Translates a navigation RouteProgressStatus into the tracking layer's TrackingState, mapping
 * each value to its same-named counterpart.
 */
package app.bottombar

import app.navigation.RouteProgressStatus
import app.tracking.TrackingState

/**
 * This exhaustive when has no else branch, so every added RouteProgressStatus value must be mapped
 * here before it compiles.
 */
fun RouteProgressStatus.toRouteProgressState(): TrackingState = when (this) {
    RouteProgressStatus.COMPLETE -> TrackingState.COMPLETE
    RouteProgressStatus.INITIALIZED -> TrackingState.INITIALIZED
    RouteProgressStatus.TRACKING -> TrackingState.TRACKING
    RouteProgressStatus.OFF_ROUTE -> TrackingState.OFF_ROUTE
    RouteProgressStatus.UNCERTAIN -> TrackingState.UNCERTAIN
}
