/*
 * These classes are nested in RoutingViewModel, and each one wraps a single step of routing work.
 * Between them they copy denoised locations into shared state, switch the noise mode, re-check an
 * off-route detection, request a reroute, send crowdsourcing confirmations and push incident and
 * destination marker changes into the UI state. The two state appliers are pure State2-to-State2
 * functions that are handed to applyState. The other classes are suspend invokers or
 * FlowCollectors that write to the outer instance's flows and use cases. Because they are inner
 * classes, they all read and write the same view model fields, such as isOffRouteDetectionNoisy,
 * trackingState and lastOffRoute.
 */
package app.bellaza.routing

import app.bottombar.IncidentType
import app.bottombar.toCrowdsourcingConfirmationType
import app.flags.UserLocation as UserLocation2
import app.flags.isProviderApproximate
import app.bellaza.icons.BellazaIcons
import app.map2.CameraMode
import app.map2.MapMarker
import app.map2.ScreenAlignment
import app.tracking.TrackingState
import crowdsourcing.CrowdsourcingConfirmation
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import navigation.guidance.IncidentInfo
import navigation.guidance.RoutingLocation
import navigation.guidance.RoutingLocationStatus
import navigation.guidance.toIncidentUiModel
import navigation.reroute2.RouteRequestReason

class RoutingViewModel {

    /**
     * Returns true whenever ignoreLocation2 is set, even if the location itself is precise.
     */
    private inner class DenoisedLocationFilter {

        // A missing or approximate location is treated as noisy
        suspend operator fun invoke(
            location: UserLocation2?,
            ignoreLocation2: Boolean,
        ): Boolean = location == null || isProviderApproximate(location.provider) || ignoreLocation2
    }

    private inner class OutOfRouteRequestJob {

        suspend operator fun invoke() {
            // The OutOfRoute reason goes to requestRoute so the new route request records why it
            // was made.
            requestRoute(reason = RouteRequestReason.OutOfRoute)
        }
    }

    private inner class NoiseModeEmitter : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Each emitted flag triggers exactly one use case call: true maps to Noisy and false
            // maps to Normal.
            val status = if (value) RoutingLocationStatus.Noisy else RoutingLocationStatus.Normal
            setNoiseModeUseCase.execute(status)
        }
    }

    private inner class DistanceNoiseCheckerReset {

        suspend operator fun invoke() {
            // Clears the distance-noise flag so that later off-route checks start from a non-noisy
            // state.
            isOffRouteDetectionNoisy.emit(false)
        }
    }

    private inner class DenoisedRawLocationCollector {

        suspend operator fun invoke() {
            // collect suspends for as long as the use case keeps emitting, and every location
            // replaces the previous one in denoisedRawLocation.
            denoisedRawLocationUseCase.execute().collect(CurrentRouteStateUpdater())
        }
    }

    private inner class CrowdsourcingConfirmationSender(
        private val incidentType: IncidentType,
        private val confirmationId: String,
        private val status: Boolean,
        private val note: String,
    ) {

        suspend operator fun invoke() {
            val reportType = incidentType.toCrowdsourcingConfirmationType()
            val reportConfirmation = CrowdsourcingConfirmation(
                incidentId = confirmationId,
                incidentType = reportType,
                status = status,
                note = note,
            )
            sendCrowdsourcingConfirmationUseCase.execute(reportConfirmation)
        }
    }

    private inner class CurrentRouteStateUpdater : FlowCollector<UserLocation2> {

        override suspend fun emit(value: UserLocation2) {
            denoisedRawLocation.update { value }
        }
    }

    private inner class CurrentRouteIncidentSetter(
        private val stepIndex: Int,
        private val legIndex: Int,
        private val stepFraction: Float,
    ) {

        suspend operator fun invoke() {
            // currentRouteIndex and currentSpeed are read from the outer view model at the moment
            // of the call, not captured when this object is built.
            val incidentShouldShown = findShouldShownIncidentUseCase.execute(
                routeIndex = currentRouteIndex,
                stepIndex = stepIndex,
                legIndex = legIndex,
                stepFraction = stepFraction,
                speed = currentSpeed,
            )
            // A null result clears both the current incident id and the incident shown in the UI
            // state.
            setCurrentIncidentId(incidentShouldShown?.id)
            applyState(IncidentUiStateApplier(incidentShouldShown))
        }
    }

    private inner class CameraFollowingSetter {

        suspend operator fun invoke() {
            cameraNavigationMode.emit(CameraMode.Following)
        }
    }

    private inner class DestinationMarkerObserver {

        suspend operator fun invoke() {
            observeDestinationMarkerUseCase.execute().collect { destination ->
                applyState(DestinationMarkerStateApplier(destination))
            }
        }
    }

    private inner class IncidentUiStateApplier(
        private val incident: IncidentInfo?,
    ) : (State2) -> State2 {

        /**
         * A null incident sets the state's incident to null, which removes any incident already
         * shown.
         */
        override operator fun invoke(state: State2): State2 =
            state.copy(incident = incident?.toIncidentUiModel())
    }

    private inner class OffRouteChecker {

        // Re-checks the off-route state periodically until it is either confirmed or cleared
        suspend operator fun invoke() {
            // The config is read once, so the polling interval stays fixed for the whole loop.
            val config = getOffRouteCheckConfig()
            while (true) {
                delay(config.intervalMs.toDuration(DurationUnit.MILLISECONDS))
                // A missing location or off-route record skips only this round; the loop waits
                // another interval and tries again without ending.
                val location = recentDenoisedLocations.firstOrNull() ?: continue
                val offRoute = lastOffRoute ?: continue
                // The check ends and the noise flag is cleared once tracking has left OFF_ROUTE or
                // the pair's second value is false.
                if (trackingState != TrackingState.OFF_ROUTE || !offRoute.second) {
                    isOffRouteDetectionNoisy.emit(false)
                    return
                }
                // If the distance check finds no noise, the off-route state is confirmed and
                // polling stops. Otherwise the flag is set to noisy and the check repeats, for
                // example once every second with a 1000 ms interval.
                if (!isOffRouteDetectionNoisyByDistance(location, offRoute.first)) {
                    onOffRouteDetected()
                    return
                }
                isOffRouteDetectionNoisy.emit(true)
            }
        }
    }

    private inner class DestinationMarkerStateApplier(
        private val destination: RoutingLocation?,
    ) : (State2) -> State2 {

        override operator fun invoke(state: State2): State2 {
            val latLng = destination?.latLng
            // Without a destination or its coordinates, the marker becomes null and is removed
            // from the state.
            val marker = if (latLng != null) {
                // Width and height use the same size constant, and the pin is anchored at its
                // bottom edge.
                MapMarker(
                    "routing_destination_marker_id",
                    latLng,
                    BellazaIcons.ic_bellaza_pin,
                    DESTINATION_MARKER_SIZE,
                    DESTINATION_MARKER_SIZE,
                    ScreenAlignment.BOTTOM,
                )
            } else {
                null
            }
            return state.copy(destinationMarker = marker)
        }
    }
}
