/*
 * Routes the map-and-search view model's actions to UI services. The composable first reads the
 * toast, navigation, location, map and fine-location permission holders and resolves three
 * localized messages. Inside LaunchOnce it then starts the view model and collects its action flow
 * with a MapAndSearchActionCollector built from those values.
 */
package app.mapcamera

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import compose.extension.LaunchOnce
import app.compositionlocal.LocalNavigation
import app.bellaza.icons.BellazaStrings
import app.location10.rememberLocationContainer
import app.map.container.rememberMapContainerScope
import mapandsearch.MapAndSearchViewModel
import permission2.PermissionType
import permission2.rememberPermissionState
import app.resources.compose.stringResource
import app.ui.toast.LocalToast

@Composable
fun HandleMapAndSearchActions(
    mapAndSearchViewModel: () -> MapAndSearchViewModel,
    bottomSheetScaffoldState: BottomSheetScaffoldState
) {
    val toastManager = LocalToast.current
    val navController = LocalNavigation.current
    val locationContainer = rememberLocationContainer()
    val mapContainerScope = rememberMapContainerScope()
    val permissionStateHolder = rememberPermissionState(PermissionType.FineLocation)
    // The messages are resolved here in the composable body, so the collector receives plain
    // strings.
    val successMessage = stringResource(BellazaStrings.bellaza_the_selected_address_was_successfully_registered)
    val errorMessage = stringResource(BellazaStrings.bellaza_there_was_a_problem_please_try_again)
    val notFoundMessage = stringResource(BellazaStrings.bellaza_your_location_has_not_been_found_yet)

    // started() runs before the flow is read, and collect suspends this block until the flow
    // completes or the coroutine is cancelled.
    LaunchOnce {
        mapAndSearchViewModel().started()
        val action = mapAndSearchViewModel().actionFlow
        action.collect(
            MapAndSearchActionCollector(
                bottomSheetScaffoldState = bottomSheetScaffoldState,
                navController = navController,
                permissionStateHolder = permissionStateHolder,
                gpsLocationBridge = locationContainer,
                toastManager = toastManager,
                notFoundMessage = notFoundMessage,
                mapContainerScope = mapContainerScope,
                errorMessage = errorMessage,
                successMessage = successMessage
            )
        )
    }
}
