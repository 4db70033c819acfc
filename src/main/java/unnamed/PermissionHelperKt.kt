/*
 * Checks and requests the permission to install unknown apps.
 * rememberInstallPackagesPermissionHandler registers a settings launcher and wraps it, together
 * with the callback, in an InstallPermissionRequester. The requester either reports success at
 * once or opens settings through openInstallSourcesSettings. When settings return,
 * onInstallSettingsResult re-checks the permission with isInstallPackagesAllowed and passes that
 * answer to the callback.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Checks if the app has permission to install packages from unknown sources
 */
fun isInstallPackagesAllowed(context: Context): Boolean {
    // From API 26 the package manager gives the answer. Below that the function returns true, so
    // requesters report success without opening settings.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.packageManager.canRequestPackageInstalls()
    } else {
        true // Before Android 8.0, this permission didn't exist
    }
}

/**
 * Only the API 26 branch goes through the launcher, so only that branch leads to a result
 * callback.
 */
fun openInstallSourcesSettings(
    context: Context,
    settingsLauncher: ActivityResultLauncher<Intent>
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val uri = Uri.parse("package:${context.packageName}")
        val intent = Intent(
            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
            uri
        )
        // runCatching discards any failure to launch, and the caller then gets no result callback.
        kotlin.runCatching {
            settingsLauncher.launch(intent)
        }
    } else {
        // Fallback for older versions
        val uri = Uri.parse("package:${context.packageName}")
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS, uri)
        kotlin.runCatching {
            context.startActivity(intent)
        }
    }
}

/**
 * The ActivityResult is ignored. The reported value comes from a fresh permission check, whatever
 * result code settings returned.
 */
private fun onInstallSettingsResult(
    context: Context,
    onPermissionResult: (Boolean) -> Unit,
    activityResult: ActivityResult,
) {
    val allowed = isInstallPackagesAllowed(context)
    onPermissionResult(allowed)
}

@Composable
fun rememberInstallPackagesPermissionHandler(
    onPermissionResult: (Boolean) -> Unit
): InstallPermissionRequester {
    val context = LocalContext.current
    // The launcher is registered during composition, so this call must run on every composition.
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onInstallSettingsResult(context, onPermissionResult, result)
    }

    // Create and remember the requestor object
    return remember(context, settingsLauncher) {
        // The requester is rebuilt only when the context or launcher changes. A new
        // onPermissionResult lambda on its own does not replace the stored one.
        InstallPermissionRequester(
            context = context,
            settingsLauncher = settingsLauncher,
            onPermissionResult = onPermissionResult
        )
    }
}
