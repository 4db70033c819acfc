/*
 * Small job and collector classes each capture the RoutingViewModel and run one suspend step
 * against it. They emit one-shot events, turn use-case flows into state updates or config flags,
 * and ask for new routes when the TTL expires or the traffic plan changes. Collectors either pass
 * a (State) -> State function to applyState or emit to one of the view model's flows. Every job
 * runs inside the coroutine of whoever calls invoke, so cancelling that coroutine also cancels the
 * job.
 */
package app.bellaza.routing

import config.AppConfig
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import navigation.guidance.RoutingLocation
import app.bellaza.returntonavigation.NavigationManeuverData
import app.map2.MapMarker
import navigation.reroute2.RouteRequestReason

class RoutingViewModel {

    /**
     * A null marker makes invoke a no-op; otherwise the marker is emitted on
     * detachDestinationMarkerEvents.
     */
    private class DetachMarkerJob(
        private val viewModel: RoutingViewModel,
        private val it: MapMarker?
    ) {
        suspend fun invoke() {
            it?.let {
                viewModel.detachDestinationMarkerEvents.emit(it)
            }
        }

    }

    private class LogManeuverJob(private val viewModel: RoutingViewModel) {
        /**
         * distinctUntilChangedBy compares only consecutive items, so an id that comes back after a
         * different id is logged again, while repeats of the same id in a row are dropped.
         */
        suspend fun invoke() {
            // log each non-null maneuver once per distinct id
            viewModel.maneuverUiState
                .filterNotNull()
                .distinctUntilChangedBy { it.id }
                .collect(OverlayStateCollector(viewModel))
        }
    }


    private class IncidentMarkersJob(private val viewModel: RoutingViewModel) {
        suspend fun invoke() {
            // Each marker list the use case emits reaches RoutesCollector, which replaces
            // incidentMarkers in state through MarkerListStateUpdate.
            viewModel.incidentMapMarkersUseCase.execute()
                .collect(RoutesCollector(viewModel))
        }
    }

    /**
     * Requests new routes once the route TTL has elapsed
     */
    private class TtlExpiredRefreshJob(private val viewModel: RoutingViewModel, private val routeTtl: Long?) {
        suspend fun invoke() {
            // delay suspends, so cancelling the coroutine before the TTL runs out skips the route
            // request below.
            delay(viewModel.toMillis(routeTtl))
            viewModel.exitRoutingConfirmationEvents(reason = RouteRequestReason.TtlExpired)
        }
    }

    private class CollapseBottomSheetJob(private val viewModel: RoutingViewModel) {
        suspend fun invoke() {
            viewModel.collapseBottomSheetEvents.emit(Unit)
        }

    }




    private class DestinationMarkerCollector(private val viewModel: RoutingViewModel) :
        FlowCollector<RoutingLocation?> {
        override suspend fun emit(value: RoutingLocation?) {
            // destination location received
            if (value != null)
                // A null location skips showing the marker, but the null is still passed to the
                // state applier below.
                viewModel.showDestinationMarker(viewModel.currentState.destinationMarker)

            viewModel.applyState(
                DestinationMarkerStateApplier(
                    destinationLocation = value
                )
            )
        }
    }

    private class DistanceDenoiseConfigCollector(private val viewModel: RoutingViewModel) :
        FlowCollector<AppConfig?> {
        override suspend fun emit(value: AppConfig?) {
            // A missing config, a missing denoise config and a null enable flag all give false, so
            // denoising stays off unless the config turns it on.
            viewModel.distanceBasedDenoiseEnabledState.emit(
                value?.navigationDistanceBasedDenoiseConfig?.enable
                    ?: false
            )
        }

    }

    private class DistanceDenoiseConfigJob(private val viewModel: RoutingViewModel) {
        suspend fun invoke() {
            viewModel.appConfigFlowUseCase.execute()
                .collect(DistanceDenoiseConfigCollector(viewModel))
        }
    }


    private class OverlayStateCollector(private val viewModel: RoutingViewModel) :
        FlowCollector<NavigationManeuverData> {
        override suspend fun emit(value: NavigationManeuverData) {
            viewModel.logManeuver(value)
        }

    }

    private class MarkerListStateUpdate(private val markers: List<MapMarker>) :
        (State) -> State {
        override fun invoke(
            state: State,
        ): State {
            // The whole list is replaced, not merged, and every id gets a prefix: a marker with id
            // "42" is stored as "ROUTING42".
            return state.copy(incidentMarkers = markers.map { it.copy(id = "ROUTING${it.id}") }.toImmutableList())
        }

    }

    private class RoutesCollector(private val viewModel: RoutingViewModel) :
        FlowCollector<List<MapMarker>> {
        override suspend fun emit(value: List<MapMarker>) {
            viewModel.applyState(MarkerListStateUpdate(value))
        }

    }

    private class CrowdsourcingClickedJob(private val viewModel: RoutingViewModel) {
        suspend fun invoke() {
            viewModel.navigateToCrowdsourcingEvents.emit(Unit)
        }
    }

    private class EndTripJob(private val viewModel: RoutingViewModel, private val checkCsat: Boolean) {
        suspend fun invoke() {
            // a CSAT survey is shown instead of the plain trip end when the routes carry one
            if (checkCsat && viewModel.currentState.routes?.csat != null) {
                viewModel.csatEvents.emit(Unit)
                // Returning here keeps endTripEvents from firing too, so each invoke emits exactly
                // one of the two events; with checkCsat false the trip always ends directly.
                return
            }
            viewModel.endTripEvents.emit(Unit)
        }
    }

    private class TrafficPlanChangedJob(private val viewModel: RoutingViewModel, private val it: Boolean) {
        suspend fun invoke() {
            // The requested flag goes both to enableTrafficPlan and to the confirm action, while
            // cancelling runs a separate reset-and-clear action instead.
            viewModel.exitRoutingConfirmationEvents(
                enableTrafficPlan = it,
                reason = RouteRequestReason.SettingChanged,
                onAction = TrafficPlanResetAndApplyAction(
                    viewModel,
                    it,
                ),
                onCancel = TrafficPlanResetAndClearAction(viewModel)
            )
        }
    }
}
