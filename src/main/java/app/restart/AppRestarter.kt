package app.restart

import android.app.Activity
import android.content.Intent
import app.navigation12.RestartHandler

/**
 * Restarts the app from its launcher activity on a fresh task. After an upgrade the process is
 * ended too, so the new code and state are loaded from the start.
 */
class AppRestarter : RestartHandler {
    override fun restartApplication(activity: Activity, isUpgraded: Boolean) {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        activity.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        activity.finish()
        if (isUpgraded) {
            Runtime.getRuntime().exit(0)
        }
    }
}
