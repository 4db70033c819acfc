/*
 * Hosts the no-splash startup flow in Compose. It gets the activity-scoped view model, starts the
 * view model and the location lookup once, and forwards navigation events to
 * NavigationEventCollector. Separately, it keeps the no-connection sheet on the back stack in step
 * with the view model's sheet state.
 */
package nosplash.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.designsystem.extension.getActivity
import app.mylocation.MyLocationComponentViewModel
import app.ride.navigation.LocalSollafenNavigator
import app.splash.nosplash.navigation.navigationRoute
import app.splash.nosplash.navigation.navigator
import app.theme2.LocalNavigation
import availability.NoSplashStartupViewModel
import compose.extension.LaunchOnce
import compose.extension.state
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import splash.navigation.NoConnectionSheetRoute

@Composable
public fun NoSplashStartupHost(appNavController: NavController) {
    // The startup view model is scoped to the hosting activity.
    val scope = currentKoinScope()
    // The cast throws if the activity found for this context is not a ComponentActivity.
    val activity = getActivity(LocalContext.current) as ComponentActivity
    val viewModel = koinViewModel<NoSplashStartupViewModel>(viewModelStoreOwner = activity, scope = scope)
    val ui2State = state(viewModel)
    val localNavigation = LocalNavigation.current
    val navigator = LocalSollafenNavigator.current

    LaunchOnce { viewModel.start() }
    val myLocationComponentViewModel: MyLocationComponentViewModel = koinViewModel()
    LaunchOnce { myLocationComponentViewModel.getMyLocation() }

    // Collection runs inside LaunchOnce, so one collector serves the composition. The local
    // navigation controller goes in as the host controller and appNavController as the second
    // controller.
    LaunchOnce { viewModel.navigation.collect(NavigationEventCollector(localNavigation, appNavController, navigator)) }

    // The effect is keyed on the sheet's class rather than its value. It reruns only when the kind
    // of sheet changes, including to or from null, and not when the sheet's fields change.
    LaunchedEffect(ui2State.value.sheet?.javaClass) {
        navigateForSheet(localNavigation, ui2State.value.sheet)
    }
}

// Shows or dismisses the no-connection sheet so that it matches the given sheet state.
public fun navigateForSheet(navController: NavController, sheet: NoSplashStartupViewModel.SheetState2?) {
    val currentDestination = navController.currentBackStackEntry?.destination?.route
    val isNoConnectionSheet = currentDestination == NoConnectionSheetRoute.navigationRoute()
    // For example, a NoConnection sheet while another route is on top navigates to the sheet. A
    // null sheet while the sheet is on top pops it. A NoConnection sheet while the sheet is
    // already shown does nothing, so the sheet is never pushed twice.
    if (sheet is NoSplashStartupViewModel.SheetState2.NoConnection && !isNoConnectionSheet) {
        navController.navigate(
            NoConnectionSheetRoute.navigator()
        )
    } else if (sheet == null && isNoConnectionSheet) {
        navController.popBackStack()
    }
}
