/*
 * Renders the super-app profile tab for a navigation destination. Each composition resolves the
 * activity-owned menu view model, the profile view model and an interaction logger from the
 * current Koin scope. It links the bottom navigation's scroll-to-top events to the list state and
 * logs a profile click through LaunchOnce. It then passes state and callbacks to the profile
 * screen.
 */
package superapp.navigation

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import app.designsystem.extension.getActivity
import app.superapp.navigation.BottomNavigationViewModel
import app.superapp.navigation.ScrollToTopHandler
import app.di6.MenuViewModel
import app.profile.SuperAppProfileScreen
import menu.profile.viewmodel.SuperAppProfileViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.navigator.SollafenNavigator as TapsiNavigator
import actionlogger.UiInteractionLogger
import compose.extension.LaunchOnce
import compose.extension.state

internal class ProfileSheetContent(
    val bottomNavigationViewModel: BottomNavigationViewModel,
    val topOffset: Dp,
    private val navigator: TapsiNavigator,
    private val onEditClicked: () -> Unit,
    private val onSafetyOnboardingClicked: () -> Unit,
    private val onDiscountClicked: () -> Unit,
) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val koinScope = currentKoinScope()
        // The cast throws if the context's activity is not a ComponentActivity. It is needed
        // because the activity serves as the menu view model's store owner.
        val activity = LocalContext.current.getActivity() as ComponentActivity
        val menuViewModel: MenuViewModel = koinViewModel(viewModelStoreOwner = activity, scope = koinScope)
        val profileViewModel = koinViewModel<SuperAppProfileViewModel>()
        val profileState by profileViewModel.state()
        val injectScope = currentKoinScope()
        // The state is created with null and never set, so the provider built from it gives Koin
        // empty parameters.
        val parametersState = rememberUpdatedState<(() -> ParametersHolder)?>(null)
        // Keyed on the scope, so the logger is resolved again only when the Koin scope changes.
        val uiInteractionLogger = remember(null, injectScope) {
            injectScope.get<UiInteractionLogger>(UiInteractionLogger::class, null, KoinParamsProvider(parametersState))
        }
        val listState = rememberLazyListState()
        ScrollToTopHandler(
            SuperappRoute.WithBottomNavigationRoute.ProfileRoute.invoke(),
            bottomNavigationViewModel.scrollToTopEvent,
            listState,
        )

        LaunchOnce {
            ProfileClickLogger(uiInteractionLogger).log()
        }

        // A menu item tap first reports the screen to the menu view model with true, then
        // navigates to that screen. The remembered lambdas are rebuilt only when their keys
        // change. Opening the menu reports a profile page view to the profile view model.
        SuperAppProfileScreen(
            menuViewModelState = menuViewModel.state().value,
            profile = profileState.profile,
            topPadding = topOffset,
            state = listState,
            onMenuItemClick = remember(menuViewModel, navigator) {
                { screen: SollafenScreen -> menuViewModel.onMenuItemClick(screen, true); navigator.navigateToScreen(screen) }
            },
            onSafetyOnboardingClick = onSafetyOnboardingClicked,
            onDiscountClick = onDiscountClicked,
            onProfileClicked = onEditClicked,
            onPriceLockRetry = { menuViewModel.retryPriceLock() },
            onMenuOpened = remember(profileViewModel) { { profileViewModel.profilePageOpened() } },
        )
    }

}
