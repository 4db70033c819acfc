/*
 * Waits for pop-back signals from the preview view model. On each one it hides the map preview and
 * then pops the navigation back stack.
 */
package app.route

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import app.navigation11.rememberNavigationContainer
import bottomsheetscaffold.PreviewViewModel

@Composable
fun HandleShouldPopBackPreviewScreen(
    previewViewModel: () -> PreviewViewModel,
) {
    val navController = LocalNavigation.current
    val navigationController = rememberNavigationContainer()

    LaunchOnce {
        previewViewModel().shouldPopBack
            .collect {
                // The preview is hidden before the pop. With no container, only the pop runs.
                navigationController?.hidePreview()
                navController.popBackStack()
            }
    }
}
