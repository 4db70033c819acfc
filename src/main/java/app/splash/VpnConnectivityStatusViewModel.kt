/*
 * Turns the VPN connectivity broadcast into view state. Each emitted value updates the
 * isVpnConnected LiveData and the state, and on a connect it shows the warning. A connect also
 * starts a timer job that later hides the warning, and a newer emission or a dismiss cancels that
 * job first.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.push.BroadcastVpnConnectivityUseCase
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tracks VPN connectivity and whether the VPN warning is shown.
 */
class VpnConnectivityStatusViewModel(
    private val broadcastVpnConnectivityUseCase: BroadcastVpnConnectivityUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulFlowViewModel<VpnConnectivityStatusViewModel.VpnViewState>(
    initialState = VpnViewState(),
    coroutineDispatcherProvider = coroutineDispatcherProvider
) {

    data class VpnViewState(
        val isVpnConnected: Boolean = false,
        val isVpnWarningVisible: Boolean = false
    )

    /**
     * Holds the pending auto-hide timer, which a new emission or onVpnWarningDismissed cancels.
     */
    private var vpnCheckJob: Job? = null

    /**
     * Carries the same connectivity value as the state for LiveData observers.
     */
    val isVpnConnected = MutableLiveData(false)

    init {
        launch {
            broadcastVpnConnectivityUseCase.execute().collectSafely {
                val isConnected = it
                isVpnConnected.postValue(isConnected)
                applyState {
                    copy(
                        isVpnConnected = isConnected,
                        isVpnWarningVisible = isConnected
                    )
                }

                // Cancelling first means a disconnect stops a pending hide, and a repeated connect
                // restarts the delay instead of adding a second timer.
                vpnCheckJob?.cancel()
                if (isConnected) {
                    // Hide the warning after 10 seconds while the VPN stays connected
                    vpnCheckJob = viewModelScope.launch(ioDispatcher()) {
                        try {
                            delay(10000)

                            applyState {
                                copy(
                                    isVpnWarningVisible = false
                                )
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the warning at once and cancels the timer so that it cannot apply the same change
     * later.
     */
    fun onVpnWarningDismissed() {
        vpnCheckJob?.cancel()
        applyState {
            copy(
                isVpnWarningVisible = false
            )
        }
    }

}
