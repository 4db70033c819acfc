/*
 * Shows the discount feature as a nested navigation host with two destinations, the discount list
 * and the add-discount form, which share one DiscountListViewModel resolved through Koin from the
 * current ViewModelStoreOwner. The start destination depends on showAddDiscount. That same flag
 * also decides how the form navigates back: through the app navigator's PopBackStack screen, or by
 * popping the inner host. A successful add is reported to the view model before leaving the form.
 */
package discountlist

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.composable
import org.koin.compose.currentKoinScope
import app.discount.DiscountRoute
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.LocalNavigation
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import compose.extension.LaunchOnce
import compose.extension.SollafenAnimatedNavHost
import discount.ui.adddiscount.AddDiscountComposable
import discount.ui.discountlist2.DiscountListComposable
import discount.ui.discountlist2.DiscountListViewModel
import navigation.WithNavigation
import app.navigator.SollafenNavigator as TapsiNavigator
import taxi.tap30.passenger.domain.discount.DiscountSourceArgs
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun DiscountListScreen(showAddDiscount: Boolean, source: DiscountSourceArgs) {
    // Throws rather than continuing, because resolveViewModel needs both the owner's
    // viewModelStore and its extras.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    // Resolved once here, outside the NavHost, so both destinations receive the same instance; the
    // null arguments pass no key, qualifier or parameters.
    val viewModel = resolveViewModel(
        DiscountListViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null
    )
    val navigator = LocalSollafenNavigator.current

    LaunchOnce {
        viewModel.onLaunch(source)
    }

    // For example, showAddDiscount set to true opens straight on the form, with no list screen
    // beneath it in this host.
    val startDestination = if (showAddDiscount) DiscountRoute.AddDiscountScreen else DiscountRoute.DiscountListScreen

    WithNavigation { navHostController ->
        SollafenAnimatedNavHost(
            navHostController,
            startDestination = startDestination.route,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None }
        ) {
            composable(DiscountRoute.DiscountListScreen.route) {
                DiscountListComposable(
                    viewModel = viewModel,
                    onBackClick = {
                        popBackStack(navigator)
                    }
                )
            }
            composable(DiscountRoute.AddDiscountScreen.route) {
                val navController = LocalNavigation.current
                AddDiscountComposable(onBackClick = {
                    if (it) {
                        viewModel.discountAdded()
                    }
                    if (showAddDiscount) {
                        popBackStack(navigator)
                    } else {
                        navController.popBackStack()
                    }
                })
            }
        }
    }
}

/**
 * Leaves this whole screen through the app navigator rather than moving between the inner
 * destinations.
 */
private fun popBackStack(navigator: TapsiNavigator) {
    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}
