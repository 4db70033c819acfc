/*
 * Keeps the ride map camera locked on bounds from the current ride, except while the user moves
 * the map. Ride updates recompute the bounds only outside an interaction. A touch switches to
 * interaction, and once no new interaction state arrives for the delay, the camera relocks.
 */
package ride.map.camera

import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.filter
import app.dispatch.map
import app.architecture.StatefulFlowViewModel
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import ride.mapping2.GetRideUseCase

class RideMapCameraViewModel(
    private val rideUseCase: GetRideUseCase,
    private val cameraBoundsUseCase: GetCameraBoundsForRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    StatefulFlowViewModel<RideMapCameraViewModel.State>(
        State.createInitialStateFor(rideUseCase, cameraBoundsUseCase),
        coroutineDispatcherProvider,
    ) {
    init {
        applyCurrentRide()
        observeUserInteractions()
        observeRideChanges()
    }

    private fun observeRideChanges() {
        launch {
            execute {
                // Skips recomputing while in interaction; the later relock reads
                // rideUseCase.ride.value, so the newest ride still applies.
                rideUseCase.ride.filter { currentState.cameraState !is CameraState2.InUserInteraction }.onEach {
                    applyCurrentRide()
                }.collect()
            }
        }
    }

    private fun applyCurrentRide() {
        // With no ride, the state stays unchanged and the camera keeps its previous bounds, which
        // are empty at startup without a ride.
        val ride = rideUseCase.ride.value ?: return
        applyState { copy(cameraState = CameraState2.Locked(bounds = cameraBoundsUseCase.execute(ride))) }
    }

    // Locks the camera back onto the ride once the user interaction has been quiet for the delay.
    private fun observeUserInteractions() {
        launch {
            execute {
                stateFlow().map { it.cameraState }
                    .filterIsInstance<CameraState2.InUserInteraction>()
                    .debounce(CameraState2.userInteractionToLockedDelay).onEach {
                        applyCurrentRide()
                    }.collect()
            }
        }
    }

    fun userTouchedMap(cameraLocation: LatLng) {
        applyState {
            copy(
                cameraState = CameraState2.InUserInteraction(cameraLocation)
            )
        }
    }

    data class State(val cameraState: CameraState2) {
        companion object {
            fun createInitialStateFor(
                getRideUseCase: GetRideUseCase,
                getCameraBoundsForRideUseCase: GetCameraBoundsForRideUseCase
            ): State {
                // The inner return exits createInitialStateFor directly, and the elvis fallback
                // gives empty bounds when there is no ride.
                return getRideUseCase.ride.value?.let {
                    return State(
                        CameraState2.Locked(
                            bounds = getCameraBoundsForRideUseCase.execute(it)
                        )
                    )
                } ?: State(CameraState2.Locked(listOf()))
            }
        }
    }

}
