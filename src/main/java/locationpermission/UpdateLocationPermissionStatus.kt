package locationpermission

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import org.koin.compose.viewmodel.koinViewModel
import userlocation.startup.AppStartupViewModel

/**
 * Stores the location permission status, now and on each change, through the app start-up view model.
 * Read from the activity itself: the location container the maps mini-app provides is not there in the passenger activity.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun UpdateLocationPermissionStatus() {
    val appStartupViewModel = koinViewModel<AppStartupViewModel>()
    val isGranted = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION).status.isGranted
    LaunchedEffect(isGranted) { appStartupViewModel.updateLocationPermissionStatus(isGranted) }
}
