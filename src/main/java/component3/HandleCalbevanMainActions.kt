/*
 * Runs the one-shot actions emitted by the main view model. Inside LaunchOnce it collects
 * actionFlow and turns each action into a call on the application container. The container may be
 * null, and then each call is skipped.
 */
package component3

import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import app.location.viewmodel.CalbevanMainViewModel

@Composable
internal fun HandleCalbevanMainActions(
    calbevanMainViewModel: () -> CalbevanMainViewModel,
    onApplicationExitedFromPipMode: () -> Unit,
) {
    val platformBridge = rememberApplicationContainer()

    LaunchOnce {
        calbevanMainViewModel().actionFlow.collect { action ->
            when (action) {
                CalbevanMainViewModel.Action.CloseApp -> {
                    platformBridge?.closeApplication(releaseResources = true)
                }

                is CalbevanMainViewModel.Action.InitClarity -> {
                    platformBridge?.initClarity(action.projectId)
                }

                CalbevanMainViewModel.Action.ExitPipMode -> {
                    // A missing container counts as a failed exit, so the caller's callback runs
                    // only when exitPipMode returns true.
                    val isExitedSuccessfully = platformBridge?.exitPipMode() ?: false

                    if (isExitedSuccessfully) {
                        onApplicationExitedFromPipMode()
                    }
                }
            }
        }
    }
}
