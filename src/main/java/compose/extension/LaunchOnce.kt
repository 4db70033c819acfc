package compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [onLaunch] once when this enters the composition, not on recomposition; it is cancelled
 * when this leaves the composition.
 */
@Composable
fun LaunchOnce(onLaunch: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(Unit, onLaunch)
}
