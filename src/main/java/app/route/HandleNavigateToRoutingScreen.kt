package app.route

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import app.navigation.Screens
import bottomsheetscaffold.PreviewViewModel

@Composable
fun HandleNavigateToRoutingScreen(previewViewModel: () -> PreviewViewModel) {
    // The controller is read here because CompositionLocal values are available only during
    // composition, not inside the effect block.
    val controller = LocalNavigation.current
    LaunchOnce {
        // Each emission from the flow navigates to the routing screen, and collection runs as long
        // as the flow stays active.
        previewViewModel().navigateToRoutingScreen.collect {
            controller.navigate(Screens.Routing)
        }
    }
}
