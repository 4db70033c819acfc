/*
 * Inside LaunchOnce, collects the view model's current location flow into a MapLocationCollector,
 * which pushes each location to the remembered map container.
 */
package location

import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.location.viewmodel.LocationViewModel
import app.map.container.rememberMapContainerScope

@Composable
internal fun HandleMapLocationUpdate(
    calbevanMainLocationViewModel: () -> LocationViewModel,
) {
    val mapContainerScope = rememberMapContainerScope()

    LaunchOnce {
        // The view model comes from the lambda only when the effect runs, and collect suspends for
        // as long as the flow keeps emitting.
        calbevanMainLocationViewModel().currentLocationFlow.collect(
            collector = MapLocationCollector(mapContainerScope)
        )
    }
}
