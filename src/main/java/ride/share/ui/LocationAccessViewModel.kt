package ride.share.ui

import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import app.location.access.GetLocationAccessStateUseCase
import app.location.permission.GpsPermissionState

/**
 * Backs the location-access dialog of the live location share flow: holds how far the app may use
 * the location now, and reads it again whenever the dialog comes back to the foreground (after a
 * settings page or a permission prompt).
 */
class LocationAccessViewModel(
    private val getLocationAccessStateUseCase: GetLocationAccessStateUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<LocationAccessViewModel.ViewState>(
    initialState = ViewState(getLocationAccessStateUseCase.execute()),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

    fun screenResumed() {
        val accessState = getLocationAccessStateUseCase.execute()
        applyState { copy(locationAccessState = accessState) }
    }

    data class ViewState(
        val locationAccessState: GpsPermissionState,
    )
}
