/*
 * Sends app start and stop events to the main view model. The composable listens through
 * LifecycleOwnerHandler, and handleAppLifecycleEvent picks which events matter.
 */
package component3

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.lifecycle.LifecycleOwnerHandler
import app.location.viewmodel.CalbevanMainViewModel

@Composable
internal fun HandleApplicationStateChange(calbevanMainViewModel: () -> CalbevanMainViewModel) {
    LifecycleOwnerHandler { event -> handleAppLifecycleEvent(calbevanMainViewModel, event) }
}

internal fun handleAppLifecycleEvent(
    calbevanMainViewModel: () -> CalbevanMainViewModel,
    event: Lifecycle.Event
) {
    when (event) {
        // The view model provider is called only for start and stop, so other events never resolve
        // it.
        Lifecycle.Event.ON_START -> calbevanMainViewModel().onApplicationStart()
        Lifecycle.Event.ON_STOP -> calbevanMainViewModel().onApplicationStop()

        // The remaining events are matched explicitly and do nothing.
        Lifecycle.Event.ON_CREATE -> {}
        Lifecycle.Event.ON_RESUME -> {}
        Lifecycle.Event.ON_PAUSE -> {}
        Lifecycle.Event.ON_DESTROY -> {}
        Lifecycle.Event.ON_ANY -> {}
    }
}
