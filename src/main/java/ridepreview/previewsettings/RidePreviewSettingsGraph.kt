package ridepreview.previewsettings

import androidx.activity.ComponentActivity
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.designsystem.extension.getActivity
import app.navigation9.LocalHomeNavigation
import share.route.NavGraphProvider
import app.map5.RideScreen
import app.map5.ScreenStateHolder
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import navigation.WithNavigation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun RidePreviewSettingsGraph(
    selectedServiceKey: String,
    modifier: Modifier = Modifier
) {
    val homeNavController = LocalHomeNavigation.current

    val navGraphProvider = koinInject<NavGraphProvider>()
    // Scoped to the hosting activity rather than the current navigation entry
    val screenStateHolder = koinViewModel<ScreenStateHolder>(
        scope = currentKoinScope(),
        viewModelStoreOwner = LocalContext.current.getActivity() as ComponentActivity
    )
    // Runs once on first composition, marking the activity-scoped holder as showing ride preview
    // settings.
    LaunchOnce {
        screenStateHolder.updateScreen(
            RideScreen.TorvaVexSettings
        )
    }
    // Starts hidden and skips the half-expanded state, so sheets open straight to full height.
    val sheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
    val bottomSheetNavigator = remember { BottomSheetNavigator(sheetState) }
    val viewModel = koinViewModel<RidePreviewSettingsViewModel>(
        parameters = { parametersOf(selectedServiceKey) }
    )
    // The lambda reads viewModel.currentRidePreview on every call, so the actions see the latest
    // preview even though they are created once.
    val actions = remember {
        RidePreviewSettingsActions { viewModel.currentRidePreview }
    }
    WithNavigation(
        modifier = modifier,
        navigator = bottomSheetNavigator,
        content = { navHostController ->
            val graph = remember(viewModel, navGraphProvider, homeNavController, navHostController) {
                { nav: NavGraphBuilder ->
                    nav.ridePreviewSettingsRoute(viewModel, actions)
                    // Destination callbacks resolve places by index through the view model. Edit
                    // and submit go through the home controller, while the trailing lambda pops
                    // only this nested host.
                    with(navGraphProvider) { nav.navGraph(
                        { viewModel.getDestination(it) },
                        { index, _ -> actions.onEditDestinationClicked(homeNavController, viewModel.getDestination(index)) },
                        { actions.onSubmitClicked(homeNavController, viewModel.getDestinationDeletedRidePreviewRequest(it)) }

                    ) { navHostController.popBackStack() } }
                }
            }
            SollafenAnimatedNavHost(
                navController = navHostController,
                builder = graph,
                startDestination = "PREVIEW_SETTINGS_ROUTE"
            )
        }
    )
}
