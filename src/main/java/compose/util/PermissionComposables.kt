package compose.util

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import compose.extension.LaunchOnce

@Composable
public fun ComposeMultiplePermission(
    vararg permissions: String, onPermissionsChanged: (Map<String, Boolean>) -> Unit,
) {
    val context = LocalContext.current
    // Computed once and remembered, so later grant changes do not update it. If no permission
    // is passed, all() on the empty list is true and no request is launched.
    val isAllGranted = remember {
        mutableStateOf(
            permissions.all {
                // LocalContext must be an Activity here, or this cast throws. Permissions for
                // which a rationale should be shown count as not granted.
                !ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, it) &&
               ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        )
    }

    if (!isAllGranted.value) {
        val campaignLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionsChanged(it)
            }

        LaunchOnce {
            campaignLauncher.launch(
                permissions as Array<String>
            )
        }
    } else {
        // Runs on every recomposition of this branch, reporting each permission as granted.
        onPermissionsChanged(permissions.associateWith { true })
    }
}
