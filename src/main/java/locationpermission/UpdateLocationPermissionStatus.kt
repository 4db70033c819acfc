package locationpermission

import androidx.compose.runtime.Composable
import location.HandleLocationPermissionStatusUpdate
import org.koin.compose.viewmodel.koinViewModel
import userlocation.startup.AppStartupViewModel

/**
 * Stores the location permission status, now and on each change, through the app start-up view model.
 */
@Composable
fun UpdateLocationPermissionStatus() {
    val appStartupViewModel = koinViewModel<AppStartupViewModel>()
    HandleLocationPermissionStatusUpdate(
        onPermissionStatusChange = appStartupViewModel::updateLocationPermissionStatus
    )
}
