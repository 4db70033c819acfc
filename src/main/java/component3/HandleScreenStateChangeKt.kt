package component3

import androidx.compose.runtime.Composable
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import app.location.viewmodel.CalbevanMainViewModel as MainViewModel

@Composable
fun HandleScreenStateChange(calbevanMainViewModel: () -> MainViewModel) {
    val wrapper = rememberApplicationContainer()
    // Register the screen state listener once for the lifetime of this composition
    LaunchOnce {
        // If the container is null, no listener is registered.
        wrapper?.addOnScreenStateChange { toggleState ->
            calbevanMainViewModel().onScreenStateChange(toggleState)
        }
    }
}
