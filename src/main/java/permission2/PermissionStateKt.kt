/*
 * Wraps the Accompanist permission state for one PermissionType in a PermissionStateHolder.
 * rememberPermissionState maps the type to an Android permission string and lets Accompanist track
 * its status and deliver request results. It keeps one holder per type, state and context. The
 * holder reports a status set by hand if there is one, and otherwise the system status; launching
 * a new request drops the hand-set status. openAppSettings sends the user to this app's details
 * screen in system settings.
 */
package permission2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale as accompanistShouldShowRationale

/**
 * Remembers the state of one runtime permission: its live status, a request launcher and a
 * shortcut to the app's system settings. onPermissionResult gets the answer of each request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionState(
    permissionType: PermissionType,
    onPermissionResult: (Boolean) -> Unit = {},
): PermissionStateHolder {
    val context = LocalContext.current
    val state = com.google.accompanist.permissions.rememberPermissionState(
        permissionType.toAndroidPermission(),
        onPermissionResult,
    )
    // The holder is rebuilt when any key changes. Because the override lives inside the holder, a
    // rebuild also drops any hand-set status.
    return remember(permissionType, state, context) { AndroidPermissionStateHolder(permissionType, state, context) }
}

@OptIn(ExperimentalPermissionsApi::class)
private class AndroidPermissionStateHolder(
    private val permission: PermissionType,
    private val state: PermissionState,
    private val context: Context,
) : PermissionStateHolder {
    // A status set by hand wins over the system's until the next request.
    private var statusOverride: PermissionStatus? by mutableStateOf(null)

    override fun getPermission(): PermissionType = permission

    /**
     * Example: with no override and a denied permission the system wants explained, this returns
     * Denied(true). After setStatus(Granted), it returns Granted whatever the system reports. The
     * override is Compose state, so readers recompose when it changes.
     */
    override fun getStatus(): PermissionStatus = statusOverride ?: state.status.let {
        if (it.isGranted) PermissionStatus.Granted else PermissionStatus.Denied(it.accompanistShouldShowRationale)
    }

    override fun setStatus(permissionStatus: PermissionStatus) {
        statusOverride = permissionStatus
    }

    override fun launchPermissionRequest() {
        // Cleared before launching, so the outcome of this request shows through getStatus instead
        // of the old hand-set value.
        statusOverride = null
        state.launchPermissionRequest()
    }

    override fun openAppSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a Context that need not be an
        // Activity.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null),
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

private fun PermissionType.toAndroidPermission(): String = when (this) {
    PermissionType.Call -> Manifest.permission.CALL_PHONE
    PermissionType.Camera -> Manifest.permission.CAMERA
    // From Android 13 (TIRAMISU), image access uses READ_MEDIA_IMAGES; earlier versions ask for
    // READ_EXTERNAL_STORAGE.
    PermissionType.Gallery ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
    PermissionType.ReadStorage -> Manifest.permission.READ_EXTERNAL_STORAGE
    PermissionType.WriteStorage -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    PermissionType.FineLocation -> Manifest.permission.ACCESS_FINE_LOCATION
    PermissionType.CoarseLocation -> Manifest.permission.ACCESS_COARSE_LOCATION
    // Both notification types map to the same Android permission.
    PermissionType.Notification, PermissionType.RemoteNotification -> Manifest.permission.POST_NOTIFICATIONS
    PermissionType.RecordAudio -> Manifest.permission.RECORD_AUDIO
    PermissionType.BluetoothLe -> Manifest.permission.BLUETOOTH
    PermissionType.BluetoothScan -> Manifest.permission.BLUETOOTH_SCAN
    PermissionType.BluetoothConnect -> Manifest.permission.BLUETOOTH_CONNECT
    PermissionType.BluetoothAdvertise -> Manifest.permission.BLUETOOTH_ADVERTISE
}
