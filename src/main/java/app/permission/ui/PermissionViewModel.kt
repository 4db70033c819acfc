/*
 * Holds UI state for the location-permission screen, built from three use-case flows covering
 * permission status, GPS status and splash-screen progress. Each flow is collected in
 * viewModelScope on the IO dispatcher, and each emission is written into State through applyState
 * with copy. The init block starts all three collectors when the view model is created. Clicks
 * send a one-off OpenLocationPermission action through applyAction, and PiP mode is read on
 * demand.
 */
package app.permission.ui

import androidx.lifecycle.viewModelScope
import m2.BaseViewModel
import app.permission.usecase.GetGpsStatusUseCase
import app.permission.usecase.GetPermissionStatusUseCase
import dispatchers.DispatcherProvider
import journey.usecase.GetPipModeStateUseCase
import journey.usecase.IsUserPassedSplashScreenUseCase
import kotlinx.coroutines.launch

class PermissionViewModel(private val getPermissionStatusUseCase: GetPermissionStatusUseCase,
                          private val getGpsStatusUseCase: GetGpsStatusUseCase,
                          private val getIsUserPassedSplashScreenUseCase: IsUserPassedSplashScreenUseCase,
                          private val getPipModeStateFlowUseCase: GetPipModeStateUseCase,
                          coroutineDispatcherProvider: DispatcherProvider): BaseViewModel<PermissionViewModel.State, PermissionViewModel.PermissionAction>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Each call launches its own coroutine, so the flows' first emissions can arrive in any order,
     * not the order of these calls.
     */
    init {
        observePermissionStatus()
        observeGpsStatus()
        observeSplashJourney()
    }

    /**
     * This is public, so each extra call starts another collector of the same flow.
     */
    fun observeGpsStatus() {
        viewModelScope.launch ( coroutineDispatcherProvider.ioDispatcher() ) {
            getGpsStatusUseCase.execute().collect { isGpsEnabled ->
                applyState {
                    copy(isGpsEnable = isGpsEnabled)
                }
            }
        }
    }

    fun observePermissionStatus() {
        viewModelScope.launch ( coroutineDispatcherProvider.ioDispatcher() ) {
            getPermissionStatusUseCase.execute().collect { enabled ->
                applyState {
                    copy(isPermissionGranted = enabled)
                }
            }
        }
    }

    fun observeSplashJourney() {
        viewModelScope.launch ( coroutineDispatcherProvider.ioDispatcher() ) {
            getIsUserPassedSplashScreenUseCase.execute().collect { isPassed ->
                applyState {
                    copy(isSplashScreenPassed = isPassed)
                }
            }
        }
    }

    /**
     * Returns a snapshot of the state flow's current value without subscribing, so later PiP
     * changes are not tracked.
     */
    fun isInPipMode(): Boolean {
        return getPipModeStateFlowUseCase.execute().value
    }

    fun onAccessPermissionClicked() {
        applyAction(PermissionAction.OpenLocationPermission)
    }

    /**
     * Until the flows emit, permission and GPS count as true and splash as false, so the screen
     * starts hidden. With splash passed and permission false, it shows.
     */
    data class State(val isPermissionGranted: Boolean = true,
                     val isGpsEnable: Boolean = true,
                     val isSplashScreenPassed: Boolean = false) {
        // Only ask for the permission once the splash screen has been passed
        val shouldShowPermissionScreen = isSplashScreenPassed && !isPermissionGranted
    }

    sealed class PermissionAction {
        data object OpenLocationPermission: PermissionAction()
    }
}
