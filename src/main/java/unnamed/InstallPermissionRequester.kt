package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * Requestor for install packages permission
 * Wraps the permission checking and settings launching logic
 */
class InstallPermissionRequester(
    private val context: Context,
    private val settingsLauncher: ActivityResultLauncher<Intent>,
    private val onPermissionResult: (Boolean) -> Unit
) {

    /**
     * Request the install permission
     * Opens settings if permission is not granted, otherwise immediately reports success
     */
    fun requestPermission() {
        // When the permission is already granted, the callback fires at once and no settings
        // screen opens. Otherwise the result arrives later through the launcher callback.
        if (isInstallPackagesAllowed(context)) {
            onPermissionResult(true)
        } else {
            openInstallSourcesSettings(context, settingsLauncher)
        }
    }
}
