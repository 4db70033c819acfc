/*
 * Builds the profile screen shown under bottom navigation. It resolves OneProfileViewModel from
 * Koin against the current ViewModelStoreOwner, collects its state, and wires screen callbacks to
 * the companion helpers. A shared LazyListState lets ScrollToTopHandler scroll the list when
 * bottom navigation emits a scroll-to-top event for this route. Two one-time effects start
 * profile-opened tracking and senior web-view collection. Menu taps go either to the
 * bottom-navigation view model (for the orders center) or to the navigator.
 */
package superapp.navigation

import org.koin.compose.currentKoinScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.designsystem.extension.LocalActivity
import app.lazylist.OneProfileScreen
import app.menu.navigation.MenuRoute
import app.navigator.SollafenNavigator
import app.superapp.navigation.BottomNavigationViewModel
import app.superapp.navigation.ScrollToTopHandler
import compose.extension.LaunchOnce
import compose.extension.state
import oneprofile.viewmodel.OneProfileViewModel
import taxi.tap30.passenger.domain.util.SollafenScreen
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

internal class OneProfileRoute(
    private val bottomNavigationViewModel: BottomNavigationViewModel,
    private val onBackClick: () -> Unit,
    private val navigator: SollafenNavigator,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // checkNotNull throws IllegalStateException with this message when no owner is provided.
        // This route must therefore be composed where LocalViewModelStoreOwner is set.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val extras = defaultExtras(viewModelStoreOwner)
        val scope = currentKoinScope()
        // The view model is resolved in the owner's viewModelStore, so recompositions under the
        // same owner get the same instance. The result is cast to OneProfileViewModel.
        val viewModel = resolveViewModel(
            OneProfileViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        ) as OneProfileViewModel
        val state by viewModel.state()
        // The list state is remembered so it survives recomposition. The same instance goes to
        // both ScrollToTopHandler and OneProfileScreen, so the handler scrolls the list that is
        // actually displayed.
        val listState = rememberLazyListState()
        ScrollToTopHandler(
            route = SuperappRoute.WithBottomNavigationRoute.OneProfileRoute(),
            scrollToTopEvent = bottomNavigationViewModel.scrollToTopEvent,
            lazyListState = listState
        )
        LaunchOnce { ProfileOpenedTracker(viewModel).track() }
        // LocalActivity.current can only be read during composition. It is captured here, and the
        // collector receives that value.
        val activity = LocalActivity.current
        LaunchOnce { SeniorWebViewCollector(viewModel, activity).collect() }

        OneProfileScreen(
            state = state,
            onHeaderClick = onBackClick,
            onLoyaltyClick = { onLoyaltyMenuClick(viewModel, navigator) },
            onActionClick = { screen ->
                onMenuScreenClick(viewModel, bottomNavigationViewModel, navigator, screen)
            },
            onPriceLockRetry = { onRetryPriceLock(viewModel) },
            modifier = Modifier,
            listState = listState,
            onSeniorModeToggle = { enabled ->
                onSeniorModeToggled(viewModel, navController, enabled)
            },
        )
    }

    companion object {
        /**
         * The senior-mode badge is dismissed in both directions. Turning the mode on does not
         * toggle it here: it opens the activation route instead, and launchSingleTop stops
         * repeated taps from stacking copies of that destination on top. Turning it off calls
         * toggleSeniorMode(false) directly.
         */
        private fun onSeniorModeToggled(
            viewModel: OneProfileViewModel,
            navController: NavHostController,
            enabled: Boolean,
        ) {
            viewModel.dismissSeniorModeBadge()
            if (enabled) {
                navController.navigate(MenuRoute.SeniorModeActivation.route()) {
                    launchSingleTop = true
                }
            } else {
                viewModel.toggleSeniorMode(enabled = false)
            }
        }

        /**
         * The click is recorded on the view model before navigating, the same order used for the
         * other menu items.
         */
        private fun onLoyaltyMenuClick(
            viewModel: OneProfileViewModel,
            navigator: SollafenNavigator,
        ) {
            val screen = SollafenScreen.Menu.Loyalty
            viewModel.onMenuItemClick(screen)
            navigator.navigateToScreen(screen)
        }

        private fun onMenuScreenClick(
            viewModel: OneProfileViewModel,
            bottomNavigationViewModel: BottomNavigationViewModel,
            navigator: SollafenNavigator,
            screen: SollafenScreen,
        ) {
            viewModel.onMenuItemClick(screen)
            // onMenuItemClick runs for every screen. OrdersCenter is handled as a
            // bottom-navigation tab switch to OrdersRoute; every other screen goes through the
            // navigator.
            if (screen == SollafenScreen.SuperApp.OrdersCenter) {
                bottomNavigationViewModel.bottomNavigationItemClicked(
                    route = SuperappRoute.WithBottomNavigationRoute.OrdersRoute()
                )
            } else {
                navigator.navigateToScreen(screen)
            }
        }

        private fun onRetryPriceLock(viewModel: OneProfileViewModel) {
            viewModel.retryPriceLock()
        }
    }
}
