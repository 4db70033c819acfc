/*
 * Keeps the in-ride map and shake-based SOS detection in step with two LiveData sources, the
 * safety status and the ride state. CheckToShowRideOrSafety opens one DisposableEffect per source;
 * each adds an observer bound to the lifecycle owner and returns a disposable that removes it.
 * Either source ends in the same refreshSosState, which reads both current values, so the result
 * does not depend on which source fired. That refresh sets shake detection, pushes the safety
 * state to the map presenter and, unless safety is in progress, reloads map config and the driver
 * marker.
 */
package app.ride.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import ridemap.RideMapPresenter
import app.map5.RideMapViewModel
import app.sollania.ui.ShakeDetector
import app.ride.ui3.RideViewModel
import passenger.safety.ui.SafetyViewModel2
import editride.SafetyState
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Both effects use the same key, so a new lifecycle owner removes both observers and adds them
 * again on the new owner.
 */
@Composable
fun CheckToShowRideOrSafety(
    safetyStatusViewModel: SafetyViewModel2,
    rideViewModel: RideViewModel,
    mapPresenter: RideMapPresenter,
    inRideShakeDetection: ShakeDetector,
    rideMapViewModel: RideMapViewModel,
    context: Context,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        observeSafetyStatus(
            safetyStatusViewModel = safetyStatusViewModel,
            lifecycleOwner = lifecycleOwner,
            rideViewModel = rideViewModel,
            mapPresenter = mapPresenter,
            inRideShakeDetection = inRideShakeDetection,
            rideMapViewModel = rideMapViewModel,
            context = context,
            scope = this,
        )
    }
    DisposableEffect(lifecycleOwner) {
        observeRideState(
            rideViewModel = rideViewModel,
            lifecycleOwner = lifecycleOwner,
            safetyStatusViewModel = safetyStatusViewModel,
            mapPresenter = mapPresenter,
            inRideShakeDetection = inRideShakeDetection,
            rideMapViewModel = rideMapViewModel,
            context = context,
            scope = this,
        )
    }
}

private fun observeSafetyStatus(
    safetyStatusViewModel: SafetyViewModel2,
    lifecycleOwner: LifecycleOwner,
    rideViewModel: RideViewModel,
    mapPresenter: RideMapPresenter,
    inRideShakeDetection: ShakeDetector,
    rideMapViewModel: RideMapViewModel,
    context: Context,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val liveData = safetyStatusViewModel.status
    val observer =
        Observer<Any> {
            onSafetyStatusChanged(
                rideViewModel = rideViewModel,
                safetyStatusViewModel = safetyStatusViewModel,
                mapPresenter = mapPresenter,
                inRideShakeDetection = inRideShakeDetection,
                rideMapViewModel = rideMapViewModel,
                context = context,
            )
        }
    // LiveData delivers only while the owner is at least started and drops the observer on
    // destroy; the returned disposable removes it earlier, when the composable leaves.
    liveData.observe(lifecycleOwner, observer)
    return SafetyStatusObserverDisposable(
        status = liveData,
        observer = observer,
    )
}

/**
 * Same wiring as observeSafetyStatus, applied to the ride state stream.
 */
private fun observeRideState(
    rideViewModel: RideViewModel,
    lifecycleOwner: LifecycleOwner,
    safetyStatusViewModel: SafetyViewModel2,
    mapPresenter: RideMapPresenter,
    inRideShakeDetection: ShakeDetector,
    rideMapViewModel: RideMapViewModel,
    context: Context,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val liveData = rideViewModel.stateLiveData()
    val observer =
        Observer<RideViewModel.RideViewModelStateModel> {
            onRideStateChanged(
                rideViewModel = rideViewModel,
                safetyStatusViewModel = safetyStatusViewModel,
                mapPresenter = mapPresenter,
                inRideShakeDetection = inRideShakeDetection,
                rideMapViewModel = rideMapViewModel,
                context = context,
            )
        }
    liveData.observe(lifecycleOwner, observer)
    return RideStateObserverDisposable(
        data = liveData,
        observer = observer,
    )
}

private fun onSafetyStatusChanged(
    rideViewModel: RideViewModel,
    safetyStatusViewModel: SafetyViewModel2,
    mapPresenter: RideMapPresenter,
    inRideShakeDetection: ShakeDetector,
    rideMapViewModel: RideMapViewModel,
    context: Context,
) {
    refreshSosState(
        rideViewModel = rideViewModel,
        safetyStatusViewModel = safetyStatusViewModel,
        mapPresenter = mapPresenter,
        inRideShakeDetection = inRideShakeDetection,
        rideMapViewModel = rideMapViewModel,
        context = context,
    )
}

private fun onRideStateChanged(
    rideViewModel: RideViewModel,
    safetyStatusViewModel: SafetyViewModel2,
    mapPresenter: RideMapPresenter,
    inRideShakeDetection: ShakeDetector,
    rideMapViewModel: RideMapViewModel,
    context: Context,
) {
    refreshSosState(
        rideViewModel = rideViewModel,
        safetyStatusViewModel = safetyStatusViewModel,
        mapPresenter = mapPresenter,
        inRideShakeDetection = inRideShakeDetection,
        rideMapViewModel = rideMapViewModel,
        context = context,
    )
}

/**
 * Works from current values, not from what an observer delivered, so a call from either observer
 * gives the same result for the same pair of states.
 */
private fun refreshSosState(
    rideViewModel: RideViewModel,
    safetyStatusViewModel: SafetyViewModel2,
    mapPresenter: RideMapPresenter,
    inRideShakeDetection: ShakeDetector,
    rideMapViewModel: RideMapViewModel,
    context: Context,
) {
    val state = rideViewModel.currentState
    val safetyState = safetyStatusViewModel.status.value
    // Runs before any early return, so shake detection follows the safety state even while safety
    // is in progress.
    updateSosEnabled(
        inRideShakeDetection = inRideShakeDetection,
        context = context,
        safetyStatusViewModel = safetyStatusViewModel,
    )
    // Every case but InProgress ends in the same presenter update and then goes on to the map
    // refresh below; a null status reaches updateSafety as null.
    when (safetyState) {
        // While safety is in progress, the ride map content is not refreshed
        is SafetyState.InProgress -> {
            updateSafetyFromStatus(mapPresenter, safetyStatusViewModel)
            return
        }
        is SafetyState.Enabled -> hideSafetyInProgress(mapPresenter, safetyStatusViewModel)
        SafetyState.Idle,
        null,
        -> hideSafetyInProgress(mapPresenter, safetyStatusViewModel)

        else -> hideSafetyInProgress(mapPresenter, safetyStatusViewModel)
    }

    // The config comes from the ride state read at the start of this call.
    state.mapConfig.onLoad { config ->
        onMapConfigLoaded(mapPresenter, config)
    }

    // The loaded value is discarded. updateDriverMarker reads the URL again from
    // rideMapViewModel.currentState.
    state.driverMarkerUrl.onLoad { _ ->
        onDriverMarkerUrlLoaded(state, mapPresenter, rideMapViewModel)
    }
}

/**
 * Enables shake detection only when the status is not InProgress and the safety state reports
 * enabled and available; for example, InProgress gives false whatever the availability.
 * runCatching drops any exception from reading state or from setEnabled, so the caller always
 * continues.
 */
fun updateSosEnabled(
    inRideShakeDetection: ShakeDetector,
    context: Context,
    safetyStatusViewModel: SafetyViewModel2,
) {
    kotlin.runCatching {
        inRideShakeDetection.setEnabled(
            context = context,
            enabled = safetyStatusViewModel.status.value !is SafetyState.InProgress &&
                safetyStatusViewModel.currentState.isEnableAndAvailable().not().not(),
        )
    }
}

/**
 * Passes the status to the presenter; as? turns a null or non-SafetyState value into null.
 */
private fun updateSafetyFromStatus(
    mapPresenter: RideMapPresenter,
    safetyStatusViewModel: SafetyViewModel2,
) {
    mapPresenter.updateSafety(safetyStatusViewModel.status.value as? SafetyState)
}

/**
 * Same presenter call as updateSafetyFromStatus, used for every status other than InProgress.
 */
fun hideSafetyInProgress(
    mapPresenter: RideMapPresenter,
    safetyStatusViewModel: SafetyViewModel2,
) {
    mapPresenter.updateSafety(safetyStatusViewModel.status.value as? SafetyState)
}

private fun onMapConfigLoaded(
    mapPresenter: RideMapPresenter,
    config: MapConfig,
) {
    showMapConfig(config, mapPresenter)
}

private fun onDriverMarkerUrlLoaded(
    state: RideViewModel.RideViewModelStateModel,
    mapPresenter: RideMapPresenter,
    rideMapViewModel: RideMapViewModel,
) {
    // With no active ride there is nothing to place a marker for, so the update is skipped.
    val ride = state.activeRide.data ?: return
    updateDriverMarker(ride, mapPresenter, rideMapViewModel)
}

private fun updateDriverMarker(
    ride: Ride,
    mapPresenter: RideMapPresenter,
    rideMapViewModel: RideMapViewModel,
) {
    mapPresenter.updateDriverMarker(
        ride = ride,
        driverMarkerUrl = rideMapViewModel.currentState.driverMapMarkerUrl.data,
    )
}
