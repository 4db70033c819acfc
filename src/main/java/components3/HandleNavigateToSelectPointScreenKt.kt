/*
 * Inside LaunchOnce, collects the search view model's select-point events with a collector that
 * navigates using the current navigation controller.
 */
package components3

import androidx.compose.runtime.Composable
import app.compositionlocal.LocalNavigation
import compose.extension.LaunchOnce
import search.ui.SearchViewModel

@Composable
fun HandleNavigateToSelectPointScreen(searchViewModel: () -> SearchViewModel) {
    val navController = LocalNavigation.current
    LaunchOnce {
        searchViewModel().navigateToSelectPoint.collect(
            NavigateToSelectPointCollector(navController)
        )
    }
}
