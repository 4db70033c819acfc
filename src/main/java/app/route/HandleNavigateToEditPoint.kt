/*
 * Inside LaunchOnce, collects the preview view model's edit-point navigation flow and passes each
 * emitted value to a NavigationCollector bound to the current navigation controller.
 */
package app.route

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import bottomsheetscaffold.PreviewViewModel

@Composable
fun HandleNavigateToEditPoint(
    previewViewModel: () -> PreviewViewModel,
) {
    val navController = LocalNavigation.current

    LaunchOnce {
        previewViewModel()
            .navigateToEditPoint
            .collect(NavigationCollector(navController))
    }
}
