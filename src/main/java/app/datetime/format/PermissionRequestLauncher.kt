package app.datetime.format

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * Asks for the permission again, or, when a rationale is due (the passenger has declined it
 * before), opens the app's settings page so the permission can be granted there.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun launchPermissionRequestOrOpenSettings(
    permissionState: PermissionState,
    context: Context,
) {
    if (permissionState.status.shouldShowRationale) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivityIfExists(intent)
    } else {
        permissionState.launchPermissionRequest()
    }
}

/**
 * The same for permissions asked together (fine and coarse location): settings (through the form
 * above) when a rationale is due for any of them, else one request for all.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun launchPermissionRequestOrOpenSettings(
    permissionsState: MultiplePermissionsState,
    context: Context,
) {
    permissionsState.permissions.firstOrNull { it.status.shouldShowRationale }
        ?.let { launchPermissionRequestOrOpenSettings(it, context) }
        ?: permissionsState.launchMultiplePermissionRequest()
}
