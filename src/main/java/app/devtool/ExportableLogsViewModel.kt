/*
 * Exposes one action that shares the exportable log file through ShareDebugLogUseCase, launched on
 * the I/O dispatcher; the view model keeps no real state, only Unit.
 */
package app.devtool

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.architecture.StatefulFlowViewModel
import kotlinx.coroutines.launch

class ExportableLogsViewModel(
    private val shareDebugLogUseCase: ShareDebugLogUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<Unit>(Unit, coroutineDispatcherProvider) {

    fun shareLogs(activity: Activity) {
        viewModelScope.launch(ioDispatcher()) {
            // Any failure, such as FileProvider rejecting the file, is caught and only printed, so
            // the screen receives no error signal.
            runCatching {
                shareDebugLogUseCase.execute(
                    activity = activity,
                    debugLogFile = FileLogTree.getOutputFile(activity),
                )
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
