/*
 * Inside LaunchOnce, collects the view model's navigation location flow into a
 * NavigationLocationCollector, which forwards each value to the remembered navigation controller.
 */
package location

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.location.viewmodel.LocationViewModel
import app.navigation11.rememberNavigationContainer

@Composable
internal fun HandleNavigationLocationUpdate(
    calbevanMainLocationViewModel: () -> LocationViewModel,
) {
    val navigationController = rememberNavigationContainer()

    LaunchOnce {
        // The view model comes from the lambda only when the effect runs.
        calbevanMainLocationViewModel().navigationLocationFlow.collect(
            collector = NavigationLocationCollector(navigationController)
        )
    }
}
