package s0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import compose.extension.LaunchOnce
import compass.CompassViewModel
import app.map.container.rememberMapContainerScope
import kotlinx.coroutines.CoroutineScope

@Composable
fun HandleCompassActions(compassViewModel: () -> CompassViewModel) {
    val scope = rememberMapContainerScope()

    // Forwards the view model's compass actions to the map for as long as the composable lives
    val collectActions: suspend CoroutineScope.() -> Unit = remember(compassViewModel, scope) {
        {
            // compassViewModel is a lambda, so the view model is resolved only when collection
            // starts, never during composition.
            compassViewModel().actionFlow.collect(CompassActionCollector(scope))
        }
    }
    LaunchOnce(collectActions)
}
