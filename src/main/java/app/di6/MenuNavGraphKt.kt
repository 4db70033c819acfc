/*
 * Builds the menu screen's navigation graph with Compose. Two view models are resolved through
 * Koin: MenuViewModel from the activity's ViewModelStore and SuperAppProfileViewModel from the
 * current LocalViewModelStoreOwner. Their state drives a main menu route, a full-width senior-mode
 * confirmation dialog and a profile details route. Menu actions either move within the local
 * NavController or go to app-wide screens through the sollafen navigator, and view-model events
 * are collected once to open the senior web view.
 */
package app.di6

import app.designsystem.extension.LocalActivity
import app.designsystem.extension.getActivity
import androidx.activity.ComponentActivity
import androidx.compose.animation.core.snap
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.material.BottomSheetNavigator
import app.menu2.GeneralMenu
import app.menu2.TabView
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import compose.extension.fullWidthDialog
import compose.extension.state
import app.resource.Loading
import navigation.WithNavigation
import app.ride.navigation.LocalSollafenNavigator as LocalTapsiNavigator
import menu.oneprofile.component.OneProfileSeniorModeActivationModal
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import menu.profile.viewmodel.SuperAppProfileViewModel
import app.menu.navigation.MenuRoute
import navgraph.ScreenContentHost as SeniorWebContent
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.theme2.GalrotixTheme

@Composable
fun MenuNavGraph() {
    // With no activity in the composition, the function returns early and renders nothing.
    val activity = LocalActivity.current ?: return
    val menuKoinScope = currentKoinScope()
    // The cast throws if the context's activity is not a ComponentActivity; using its store shares
    // one MenuViewModel with anything else resolving it from the same activity.
    val activityOwner = LocalContext.current.getActivity() as ComponentActivity
    val menuExtras = defaultExtras(activityOwner)
    val menuViewModel = resolveViewModel(
        vmClass = MenuViewModel::class,
        viewModelStore = activityOwner.viewModelStore,
        key = null,
        extras = menuExtras,
        qualifier = null,
        scope = menuKoinScope,
        parameters = null
    )
    val menuState = menuViewModel.state()
    // The profile view model is scoped to whichever owner the composition supplies, not to the
    // activity, so it can differ from the menu view model's lifetime.
    val profileOwner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val profileExtras = defaultExtras(profileOwner)
    val profileKoinScope = currentKoinScope()
    val profileViewModel = resolveViewModel(
        vmClass = SuperAppProfileViewModel::class,
        viewModelStore = profileOwner.viewModelStore,
        key = null,
        extras = profileExtras,
        qualifier = null,
        scope = profileKoinScope,
        parameters = null
    )
    val profileState = profileViewModel.state()
    val sollafenNavigator = LocalTapsiNavigator.current
    // Each URL emitted by navigateToSeniorWebView becomes a navigation to the SeniorWebView
    // screen; the collector runs in the coroutine that LaunchOnce starts.
    LaunchOnce {
        menuViewModel.navigateToSeniorWebView.collect { url ->
            sollafenNavigator.navigateToScreen(SollafenScreen.General.SeniorWebView(url))
        }
    }
    val scope = currentKoinScope()
    // This holder is always null here, so the lambda below always falls back to
    // emptyParametersHolder.
    val parameters = rememberUpdatedState<(() -> ParametersHolder)?>(null)
    // Keyed on the Koin scope, so SeniorWebContent is fetched again only when the scope instance
    // changes, not on every recomposition.
    val seniorContent = remember(null, scope) {
        scope.get<SeniorWebContent>(SeniorWebContent::class, null) { parameters.value?.invoke() ?: emptyParametersHolder() }
    }
    val navController = rememberNavController()
    // With skipHalfExpanded set, a sheet moves straight between Hidden and Expanded.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Remembered so the navigator keeps the same sheet state across recompositions.
    val bottomSheetNavigator = remember { BottomSheetNavigator(bottomSheetState) }
    WithNavigation(
        modifier = Modifier
            .fillMaxSize()
            .background(color = GalrotixTheme.colors.surface.primary),
        controller = navController,
        navigator = bottomSheetNavigator
    ) {
        // The snap spec makes every fade instant, so route changes swap content without a visible
        // animation.
        SollafenAnimatedNavHost(
            navController = navController,
            startDestination = MenuRoute.Main.route(),
            enterTransition = { fadeIn(animationSpec = snap()) },
            exitTransition = { fadeOut(animationSpec = snap()) },
            popEnterTransition = { fadeIn(animationSpec = snap()) },
            popExitTransition = { fadeOut(animationSpec = snap()) },
            builder = {
                composable(route = MenuRoute.Main.route()) {
                    // Reading the state values inside the route lambda makes this destination
                    // recompose whenever either view model emits.
                    val menu = menuState.value
                    val profile = profileState.value.profile
                    // The view model is told about a menu click before the navigator leaves.
                    // Turning senior mode on opens the confirmation dialog, and launchSingleTop
                    // keeps repeated taps from stacking copies of it. Turning it off calls the
                    // view model at once with no confirmation.
                    GeneralMenu(
                        menuState = menu,
                        profile = profile,
                        modifier = Modifier.padding(top = GalrotixTheme.paddings.padding16),
                        onMenuItemClick = { screen ->
                            menuViewModel.onMenuItemClick(screen, fromSuperApp = false)
                            sollafenNavigator.navigateToScreen(screen)
                        },
                        onProfilePressed = { navController.navigate(route = MenuRoute.ProfileDetails.route()) },
                        onSafetyOnboardingClick = { sollafenNavigator.navigateToScreen(SollafenScreen.Menu.SafetyOnboarding) },
                        onPriceLockRetry = { menuViewModel.retryPriceLock() },
                        onMenuOpened = { menuViewModel.onMenuOpened() },
                        headerContent = { TabView { activity.onBackPressed() } },
                        onSeniorModeChange = { enabled ->
                            if (enabled) navController.navigate(MenuRoute.SeniorModeActivation.route()) { launchSingleTop = true }
                            else menuViewModel.toggleSeniorMode(enabled = false)
                        }
                    )
                }
                fullWidthDialog(route = MenuRoute.SeniorModeActivation.route(), content = {
                    // Set once the user confirms, so the dialog only closes after that request succeeds
                    val isDialogVisible = remember { mutableStateOf(false) }
                    LaunchedEffect(menuState.value.seniorModeUpdate) {
                        // The effect restarts whenever seniorModeUpdate changes. It acts only
                        // after the user pressed activate, so an earlier update value cannot close
                        // a freshly opened dialog.
                        if (isDialogVisible.value) {
                            // Only a successful true result pops the dialog. A failure or false
                            // leaves it open, and dismissing it pops without toggling anything.
                            if (menuState.value.seniorModeUpdate.data == true) navController.popBackStack()
                        }
                    }
                    OneProfileSeniorModeActivationModal(
                        onActivate = { isDialogVisible.value = true; menuViewModel.toggleSeniorMode(enabled = true) },
                        onDismiss = { navController.popBackStack() },
                        isLoading = menuState.value.seniorModeUpdate == Loading
                    )
                })
                composable(route = MenuRoute.ProfileDetails.route(), content = { seniorContent.Content { navController.popBackStack() } })
            }
        )
    }
}
