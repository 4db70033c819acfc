package dalneDex.screen

import org.koin.compose.currentKoinScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import appeal.LateCancellationAppealViewModel
import compose.extension.LaunchOnce
import app.latecancellation.LateCancellationRoute
import app.latecancellation.LateCancellationViewModel
import app.latecancellation.lateCancellationAppealRoute
import app.latecancellation.lateCancellationAppealSuccessRoute
import app.latecancellation.lateCancellationNoticeRoute
import app.latecancellation.lateCancellationRuleRoute
import org.koin.core.parameter.parametersOf
import navigation.WithNavigation
import app.ride.navigation.LocalSollafenNavigator
import app.navigator.SollafenNavigator
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.SollafenScreen
import taxi.tap30.passenger.domain.util.deeplink.CancellationArgs
import app.theme2.GalrotixTheme
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun LateCancellationScreen(argumentsData: CancellationArgs) {
    // Throws IllegalStateException when no ViewModelStoreOwner is provided.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Resolved against the owner outside the NavHost, so this view model outlives navigation
    // between the inner destinations.
    val viewModel = resolveViewModel(
        LateCancellationViewModel::class,
        owner.viewModelStore,
        null,
        defaultExtras(owner),
        null,
        currentKoinScope(),
        null
    )
    val navigator = LocalSollafenNavigator.current

    // Clears the pending late cancellation once when the screen opens, not on every recomposition.
    LaunchOnce {
        viewModel.clearLateCancellation()
    }

    WithNavigation { controller ->
        NavHost(
            modifier = Modifier
                .fillMaxSize()
                .background(GalrotixTheme.colors.surface.primary),
            navController = controller,
            startDestination = LateCancellationRoute.DalneDexNotice.route
        ) {
            buildNavGraph(
                args = argumentsData,
                navigator = navigator,
                controller = controller,
                graphBuilder = this
            )
        }
    }
}

/**
 * Leaves the whole late-cancellation flow through the outer navigator. The controller-based pops
 * below only move back inside this NavHost.
 */
private fun popBackStack(
    navigator: SollafenNavigator
) {
    navigator.navigateToScreen(SollafenScreen.General.PopBackStack)
}

// Prefers the appeal destination's back stack entry as owner, so the appeal screens share one view model.
@Composable
private fun getAppealViewModel(
    controller: NavController,
    args: CancellationArgs,
): LateCancellationAppealViewModel {
    val route = LateCancellationRoute.DalneDexAppeal.route
    // Koin parameters are positional, so the order in appealParameters must match what the view
    // model's definition reads.
    val parameters = { appealParameters(args) }
    // getBackStackEntry throws IllegalArgumentException when the appeal route is not on this
    // controller's back stack. The null result then selects the fallback owner below.
    val backStackEntry = try {
        controller.getBackStackEntry(route)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        null
    }
    val entryViewModel = backStackEntry?.let { entry ->
        resolveViewModel(
            LateCancellationAppealViewModel::class,
            entry.viewModelStore,
            null,
            defaultExtras(entry),
            null,
            currentKoinScope(),
            parameters
        )
    }
    // Without an appeal entry, the view model is scoped to the caller's own owner, so it is not
    // shared with the other appeal screens.
    return entryViewModel ?: run {
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        resolveViewModel(
            LateCancellationAppealViewModel::class,
            owner.viewModelStore,
            null,
            defaultExtras(owner),
            null,
            currentKoinScope(),
            parameters
        )
    }
}

private fun appealParameters(args: CancellationArgs) =
    parametersOf(RideId(args.rideId), args.key)

private fun buildNavGraph(
    args: CancellationArgs,
    navigator: SollafenNavigator,
    controller: NavHostController,
    graphBuilder: NavGraphBuilder
) = graphBuilder.apply {
    lateCancellationNoticeRoute(
        cancellationNoticeArgs = args.notice,
        onBackPressed = { popBackStack(navigator) },
        onPrimaryButtonClick = { navigateToRules(controller) },
        onSecondaryButtonClick = { popBackStack(navigator) }
    )

    lateCancellationRuleRoute(
        cancellationArgs = args,
        onAppealClick = { navigateToAppeal(controller) },
        onBackPressed = { popRulesBackStack(controller) }
    )

    // Both appeal routes resolve through getAppealViewModel, so the success screen can reach the
    // appeal entry's view model while that entry is still stacked.
    lateCancellationAppealRoute(
        getLateCancellationAppealViewModel = { getAppealViewModel(controller, args) },
        onAppealSuccess = { navigateToAppealSuccess(controller) },
        onBackPressed = { popAppealBackStack(controller) }
    )

    lateCancellationAppealSuccessRoute(
        getLateCancellationAppealViewModel = { getAppealViewModel(controller, args) },
        onDismissClick = { popBackStack(navigator) }
    )
}

private fun navigateToRules(controller: NavHostController) {
    controller.navigate(LateCancellationRoute.DalneDexRules.route)
}

private fun navigateToAppeal(controller: NavHostController) {
    controller.navigate(LateCancellationRoute.DalneDexAppeal.route)
}

private fun popRulesBackStack(controller: NavHostController) {
    controller.popBackStack()
}

private fun navigateToAppealSuccess(controller: NavHostController) {
    controller.navigate(LateCancellationRoute.DalneDexAppealSuccess.route)
}

private fun popAppealBackStack(controller: NavHostController) {
    controller.popBackStack()
}
