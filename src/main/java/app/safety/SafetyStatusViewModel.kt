/*
 * Builds the safety screen's state from the cached app config, the active safety store and the
 * current ride, and publishes it through the state and status holders inherited from
 * SafetyViewModel2. The init block first copies config fields into state, then sets the button
 * once from the current status and starts a collector that turns stored safety records into
 * SafetyState values. It then sets service availability from the ride and starts a second
 * collector that recomputes the button through SafetyStatusChecker on each status. The
 * activate-card flow is derived on its own from status and state combined.
 */
package app.safety

import androidx.lifecycle.asFlow
import app.datetime.format.syncDeviceTimeWithServer
import app.dispatch.CoroutineDispatcherProvider
import app.location.mapmovement.GetLocationAddressUseCase
import app.ride.state2.RidePreviewConfigHolder
import app.safety2.ActiveSafetyStore
import app.state4.AppConfigRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import passenger.safety.ui.SafetyViewModel2
import ride.mapping2.GetRideUseCase
import editride.SafetyState
import safetymapper.toSafetyStatus

class SafetyStatusViewModel(
    private val safetyDataStore: ActiveSafetyStore,
    private val appRepository: AppConfigRepository,
    private val getLocationAddress: GetLocationAddressUseCase,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val getRideUseCase: GetRideUseCase,
    private val updateShowSafetyUseCase: SafetyStatusChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : SafetyViewModel2(coroutineDispatcherProvider) {
    // The card is shown only while safety v3 is on and an enabled safety session has not expired yet
    private val _showActivateSafetyCardState: StateFlow<Boolean> =
        statusLiveData.asFlow().filterIsInstance<SafetyState>()
            .combine(stateLiveData().asFlow()) { safetyState, state -> state to safetyState }
            .map { (state, safetyState) ->
                state.isSafetyV3Enabled && state.enable && when (safetyState) {
                    is SafetyState.Enabled -> !(safetyState.expiredAt?.syncDeviceTimeWithServer()
                        ?.diffToNow()
                        ?.let { it <= 0L } ?: true)
                    // Idle and InProgress never show the card; only Enabled can, and only when its
                    // synced expiry's diffToNow is above zero.
                    SafetyState.Idle -> false
                    is SafetyState.InProgress -> false
                }
            }
            .stateIn(
                scope = this,
                started = SharingStarted.Eagerly,
                initialValue = false
            )

    /**
     * Starts as false and is collected eagerly, so it updates even before any UI observes it.
     */
    override val showActivateSafetyCard: StateFlow<Boolean>
        get() = _showActivateSafetyCardState

    init {
        // Without a cached config or safetyConfig the state keeps its defaults. Setting enable
        // here first matters because the status collector below drops every record while enable is
        // false.
        appRepository.getCachedAppConfig()?.safetyConfig?.let { safetyConfig ->
            val penaltyState =
                if (safetyConfig.penalty.enable) PenaltyState.Enabled(safetyConfig.penalty.text)
                else PenaltyState.Disabled
            applyState {
                copy(
                    tips = safetyConfig.tips,
                    enable = safetyConfig.enable,
                    frequency = safetyConfig.locationSendingFrequency,
                    penaltyState = penaltyState
                )
            }
        }
        updateSafetyStatus()
        observeSafetyStatus()
        updateSafetyCardForService()
        startUpdateShowSafety()
    }

    private fun updateSafetyCardForService() {
        // With no current ride, the service availability flag is left as it was.
        val ride = getRideUseCase.ride.value ?: return
        // A missing safetyConfig returns without touching state. Missing preview config or
        // categories yields false. Otherwise true if any category whose key equals ride.serviceKey
        // has safetyAvailability, e.g. {a: on, b: off} with key b gives false.
        val showSafetyCard = appRepository.getCachedAppConfig()?.safetyConfig?.run {
            ridePreviewConfigDataStore.config?.serviceCategories
                ?.filterKeys { it == ride.serviceKey }
                ?.values
                ?.any { serviceConfig ->
                    serviceConfig.safetyAvailability
                } ?: false
        } ?: return
        applyState {
            copy(isSafetyAvailableForService = showSafetyCard)
        }
    }

    private fun updateSafetyStatus() {
        // With v3 off, the button is hidden whatever the status is.
        if (!currentState.isSafetyV3Enabled) {
            applyState {
                copy(showSafetyButton = false)
            }
        } else when (status.value) {
            is SafetyState.Enabled -> {
                // A null expiredAt counts as expired, and so does a diffToNow of 0 or below. Only
                // a positive difference keeps the button visible.
                val isExpired =
                    (status.value as SafetyState.Enabled).expiredAt?.syncDeviceTimeWithServer()
                        ?.diffToNow()?.let { it <= 0 } ?: true
                applyState {
                    copy(showSafetyButton = !isExpired)
                }
            }
            is SafetyState.InProgress -> {
                applyState {
                    copy(showSafetyButton = true)
                }
            }
            SafetyState.Idle -> {
                applyState { copy(showSafetyButton = false) }
            }
        }
    }

    private fun observeSafetyStatus() {
        launch {
            // collectLatest cancels a pending address lookup when a newer record arrives, so an
            // older session's result is never published over a newer one.
            safetyDataStore.safetyFlow().collectLatest { status ->
                if (!currentState.enable) return@collectLatest
                // A null record from the store is treated as an Enabled state built with default
                // arguments.
                val safetyState = status?.toSafetyStatus() ?: SafetyState.Enabled()
                if (safetyState is SafetyState.InProgress) {
                    val addressResult = safetyState.lastLocation?.let { latLng ->
                        withContext(ioDispatcher()) {
                            getLocationAddress.execute(latLng)
                        }
                    }
                    // This is null only when the in-progress state has no lastLocation.
                    if (addressResult == null) {
                        statusLiveData.value = safetyState
                        return@collectLatest
                    }
                    // A Result runs exactly one of these two branches, so status is written once
                    // per record, with the address only on success.
                    addressResult.onSuccess {
                        statusLiveData.value = safetyState.copy(address = it.address)
                    }
                    addressResult.onFailure {
                        statusLiveData.value = safetyState
                        it.printStackTrace()
                    }
                } else {
                    statusLiveData.value = safetyState
                }
            }
        }
    }

    private fun startUpdateShowSafety() {
        launch {
            // Each non-null status emission recomputes the button and replaces the value set once
            // in updateSafetyStatus.
            status
                .asFlow()
                .filterIsInstance<SafetyState>()
                .collect { safetyState ->
                    applyState {
                        copy(
                            showSafetyButton = updateShowSafetyUseCase.execute(
                                safetyState,
                                currentState.isSafetyV3Enabled
                            )
                        )
                    }
                }
        }
    }
}
