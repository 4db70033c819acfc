/*
 * Starts a coroutine that feeds every action emitted by the home view model into a
 * HomeActionCollector, which turns it into a toast, a map camera or marker change, navigation, app
 * close or bottom sheet collapse. Error texts are resolved from string resources here and handed
 * in, since the collector runs outside composition and cannot read resources itself.
 */
package components3

import androidx.compose.material.BottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.container.rememberApplicationContainer
import compose.extension.LaunchOnce
import kotlinx.coroutines.CoroutineScope
import app.map.container.rememberMapContainerScope
import app.compositionlocal.LocalNavigation
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings as AppStrings
import app.ui.toast.LocalToast
import home2.HomeViewModel

@Composable
fun HandleHomeActions(homeViewModel: () -> HomeViewModel, bottomSheetState: () -> BottomSheetState) {
    val platform = rememberApplicationContainer()
    val mapContainer = rememberMapContainerScope()

    val navigation = LocalNavigation.current
    val toaster = LocalToast.current

    val defaultError = stringResource(AppStrings.bellaza_there_is_a_problem_communicating_with_the_server)
    val noRoutesMessage = stringResource(AppStrings.bellaza_with_existing_settings_routing_is_not_available)

    // The suspend block is rebuilt whenever any key changes; the view model and sheet state keys
    // are the lambdas themselves, so only a new lambda instance counts as a change.
    val handleActions = remember<suspend CoroutineScope.() -> Unit>(
        homeViewModel, toaster, defaultError, noRoutesMessage,
        platform, mapContainer, navigation, bottomSheetState,
    ) {
        {
            // A fresh collector is built each time the block runs, so it always holds the
            // dependencies captured for that run.
            val collector = HomeActionCollector(
                toaster,
                defaultError,
                noRoutesMessage,
                platform,
                mapContainer,
                navigation,
                bottomSheetState,
            )

            // The view model lambda is called only when collection starts; collect handles actions
            // one at a time, and a slow action delays the next one.
            homeViewModel().actionFlow.collect(collector)
        }
    }

    // The block runs through LaunchOnce rather than being collected directly during composition.
    LaunchOnce(handleActions)
}
