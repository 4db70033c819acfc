/*
 * Adapts the static AutoUpdateManager to the AutoUpdater interface. Enabling is forwarded
 * unchanged. The last-state query wraps the caller's callback, so the external result is converted
 * to an AutoUpdateState first.
 */
package app.inappupdate

import android.content.Context
import app.callbacks.AutoUpdateManager
import app.callbacks.ExternalUpdateResult

class AutoUpdateStateAdapter: AutoUpdater{
    override fun enableAutoUpdate(context: Context) {
        AutoUpdateManager.enableAutoUpdate(context)
    }

    override fun getLastAutoUpdateState(context: Context, callback: (AutoUpdateState) -> Unit) {
        AutoUpdateManager.getLastAutoUpdateState(context) {
            // mapResult builds a fresh converting lambda for each result; it is applied to that
            // result at once.
            callback.mapResult()(it)
        }
    }
    // Converts the external result into an AutoUpdateState before passing it on
    private fun ((AutoUpdateState) -> Unit).mapResult() : (ExternalUpdateResult) -> Unit{
        // A when expression must be exhaustive, so Success and Failure are the only result cases
        // this handles.
        return { externalResult ->
            val updateState = when (externalResult) {
                is ExternalUpdateResult.Success -> AutoUpdateState.EnabledState(enabled = externalResult.isEnable)
                is ExternalUpdateResult.Failure -> AutoUpdateState.ErrorState(error = externalResult.error)
            }
            this(updateState)
        }
    }
}
