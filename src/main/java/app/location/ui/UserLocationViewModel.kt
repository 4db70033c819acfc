/*
 * Keeps the latest user location from a streamed use case in state, and tracks whether the map
 * camera sits within a metre threshold of that location. A tap on the location button is checked
 * in order: permission first, then GPS status, and only then is the camera centered and the click
 * logged. Effects for the UI go out as Actions, while logging runs on the IO dispatcher and only
 * when the last app logs config enables location clicks.
 */
package app.location.ui

import app.analytics8.ActionLogType
import app.analytics8.AppLogsConfig
import app.analytics8.ClientSideData2 as ClientSideData
import app.analytics9.toAnalyticsLocation
import androidx.lifecycle.viewModelScope
import app.location.update.GetUserLocationFlowUseCase
import app.permission.usecase.GetGpsStatusUseCase
import app.payment.usecase.ActionExecutor as AddLogActionLoggerUseCase
import app.payment.usecase.ValueLoader as GetLastAppLogsConfigUseCase
import dispatchers.DispatcherProvider
import app.flags.LatLng
import app.flags.UserLocation
import app.flags.toLatLng
import kotlinx.coroutines.launch
import location.config.GeoDistance
import analytics5.LocationClickData
import app.map2.MapCameraUpdate
import permission2.PermissionStatus
import permission2.shouldShowRationale
import permission2.isGranted
import app.navigation.format.GetActiveTripIdUseCase
import m2.BaseViewModel

class UserLocationViewModel(
    private val getUserLocationFlowUseCase: GetUserLocationFlowUseCase,
    private val getLastAppLogsConfigUseCase: GetLastAppLogsConfigUseCase,
    private val addLogActionLoggerUseCase: AddLogActionLoggerUseCase,
    private val getActiveTripIdUseCase: GetActiveTripIdUseCase,
    private val getGpsStatusUseCase: GetGpsStatusUseCase,
    coroutineDispatcherProvider: DispatcherProvider
) : BaseViewModel<UserLocationViewModel.State, UserLocationViewModel.Action>(
    State(),
    coroutineDispatcherProvider
) {
    /**
     * userLocation stays null until the location flow first emits, and isCameraOnUserLocation
     * starts false.
     */
    data class State(val userLocation: UserLocation? = null, val isCameraOnUserLocation: Boolean = false)

    sealed class Action {
        data object OpenLocationPermissionSetting : Action()
        data object ShowLocationPermissionRequest : Action()
        data object ShowTurnOnLocationDialog : Action()
        data class MoveCameraToPosition(val mapCameraUpdate: MapCameraUpdate) : Action()
    }


    /**
     * Collection starts at construction, so the state can hold a location before any button tap
     * needs it.
     */
    init {
        observeUserLocation()
    }

    /**
     * With no known location the result is always false; otherwise the user location and the
     * camera position are compared against USER_LOCATION_THRESHOLD_METER.
     */
    fun cameraMoved(position: LatLng) {
        val userLocation = currentState.userLocation

        val isCameraOnUserLocation = if (userLocation == null) {
            false
        } else {
            GeoDistance.arePointsDistanceInThreshold(userLocation.toLatLng(), position, USER_LOCATION_THRESHOLD_METER)
        }

        applyState { copy(isCameraOnUserLocation = isCameraOnUserLocation) }
    }

    /**
     * A missing config, a missing locationClick entry or a null enable flag each give false.
     */
    suspend fun canLogLocationClick(): Boolean {
        return getLastAppLogsConfig()?.locationClick?.enable ?: false
    }

    private suspend fun getLastAppLogsConfig(): AppLogsConfig? {
        return getLastAppLogsConfigUseCase.execute()
    }

    /**
     * Reads the GPS status value at the moment of the call rather than observing it.
     */
    fun isGpsEnabled(): Boolean {
        return getGpsStatusUseCase.execute().value
    }

    private suspend fun logAction(clientSideData: ClientSideData) {
        addLogActionLoggerUseCase.execute(clientSideData)
    }

    fun logLocationClick(userLocation: UserLocation) {
        // The config check and the log both run in this coroutine, so the caller returns at once;
        // nothing is sent when logging is disabled.
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            if (canLogLocationClick()) {
                val clientSideData = ClientSideData(
                    actionLogType = ActionLogType.TYPE_LOCATION_CLICK,
                    locationClickData = LocationClickData(
                        tripId = getActiveTripId(), location = userLocation.toAnalyticsLocation()
                    )
                )

                logAction(clientSideData)
            }
        }
    }

    private fun getActiveTripId(): String {
        // A null trip id is sent as an empty string rather than null.
        return getActiveTripIdUseCase.execute().orEmpty()
    }

    fun centerOnUserLocation() {
        // Without a known location this does nothing: no camera move and no log.
        currentState.userLocation?.let { userLocation ->
            animateCameraTo(userLocation.toLatLng(), 15f)
            logLocationClick(userLocation)
        }
    }

    fun handlePermissionRequest(permissionStatus: PermissionStatus) {
        // When shouldShowRationale is true the user is sent to the permission settings, and in
        // every other case a normal permission request is shown.
        if (permissionStatus.shouldShowRationale) {
            applyAction(Action.OpenLocationPermissionSetting)
        } else {
            applyAction(Action.ShowLocationPermissionRequest)
        }
    }

    fun userLocationFabClicked(permissionStatus: PermissionStatus) {
        // The checks run in this order, so an ungranted permission never reaches the GPS check,
        // and centering happens only with permission and GPS both on.
        if (!permissionStatus.isGranted) {
            handlePermissionRequest(permissionStatus)
        } else if (isGpsEnabled().not()) {
            applyAction(Action.ShowTurnOnLocationDialog)
        } else {
            centerOnUserLocation()
        }
    }

    private fun animateCameraTo(latLng: LatLng, zoom: Float?) {
        applyAction(Action.MoveCameraToPosition(MapCameraUpdate.newLatLngZoom(latLng, zoom)))
    }

    private fun observeUserLocation() {
        viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
            getUserLocationFlowUseCase.execute().collect { userLocation ->
                applyState {
                    copy(userLocation = userLocation)
                }
            }
        }
    }

    companion object {
        /**
         * Distance in metres used by cameraMoved; for example, a camera 5 m from the user counts
         * as on the user location.
         */
        private const val USER_LOCATION_THRESHOLD_METER = 10.0
    }
}
