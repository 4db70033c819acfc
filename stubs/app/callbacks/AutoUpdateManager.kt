/*
 * Stand-in for the Bazaar store's auto-update SDK entry point (under the package the app imports),
 * since no reachable registry serves the SDK. Without the store app on the device the SDK reports a
 * failure; this stand-in always answers so.
 */
package app.callbacks

import android.content.Context

object AutoUpdateManager {
    @JvmStatic
    fun enableAutoUpdate(context: Context) {
        // The store app is absent: there is nothing to enable.
    }

    @JvmStatic
    fun getLastAutoUpdateState(context: Context, callback: (ExternalUpdateResult) -> Unit) {
        callback(ExternalUpdateResult.Failure(IllegalStateException("Bazaar store app is not available")))
    }
}
