/*
 * Draws the Route composable from the view model state's routes, passing null for its second
 * argument.
 */
package multiflex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.finding.ui.FindingDriverRedesignBottomSheetViewModel
import route.Route

@Composable
fun RouteContent(
    state: FindingDriverRedesignBottomSheetViewModel.State,
    modifier: Modifier = Modifier
) {
    Route(
        state.routes,
        null,
        modifier
    )
}
