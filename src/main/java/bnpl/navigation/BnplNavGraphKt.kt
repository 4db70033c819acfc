/*
 * Builds the nested navigation host for the BNPL flow, choosing its first screen from the view
 * model's eligibility state and wiring loading, registration, home, payment and error routes into
 * it. Every back action goes through popBack, which either asks the app-wide navigator to pop or
 * pops the outer NavHostController, depending on popToSollafen. Route strings coming from child
 * graphs are resolved by BnplRoute.Factory before navigating. The credit action is either the
 * caller's callback or an in-graph payment destination, depending on the wallet enhancement flag.
 */
package bnpl.navigation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import feature.bnpl.entry.BnplEntryScreen
import bnplerror.redesignedErrorRoute
import app.bnpl.analytics.BnplAnalytics as BnplTracker
import bnplviewmodel.PackageValue
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import app.theme2.GalrotixTheme as AppTheme
import app.theme2.LocalNavigation
import map.state.Loaded as LoadedState
import navigation.WithNavigation
import app.ride.navigation.LocalSollafenNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import taxi.tap30.passenger.domain.util.SollafenScreen
import app.navigator.SollafenNavigator
import wallet.WalletDestination
import app.wallet.navigation.WalletGraph as WalletNavigation
import tapsipayroute.navigator
import app.wallet.featureflags.walletEnhancementEnabled

@Composable
fun BNPLNavGraph(
    registrationFlag: Boolean,
    popToSollafen: Boolean,
    onCredit: (() -> Unit)? = null,
) {
    // The outer navigation may not be provided; fall back to null in that case.
    val sollafenNavController = runCatching { LocalNavigation.current as NavHostController }.getOrNull()
    val sollafenNavigator = LocalSollafenNavigator.current
    val viewModel = koinViewModel<PackageValue>()
    val state = viewModel.state().value
    val walletNavigation = koinInject<WalletNavigation>()
    val isWalletEnhancementEnabled = walletEnhancementEnabled()
    // Eligible only when destination is a LoadedState whose data is true; a loading, failed or
    // false state all count as not eligible.
    val isEligible = (state.destination as? LoadedState<Boolean>)?.data == true
    // With no keys, remember fixes the start route on first composition, so later state changes
    // never alter it; for example, shouldStartWithLoading false and an unloaded state give
    // "registration" permanently.
    val startDestination = remember {
        when {
            viewModel.shouldStartWithLoading -> "loading"
            isEligible -> "home"
            else -> "registration"
        }
    }
    val tracker = koinInject<BnplTracker>()

    WithNavigation { navHost ->
        LaunchedEffect(isEligible) {
            // Moves the user on if eligibility turns true while registration is on screen;
            // popUpTo(0) clears the whole back stack so back cannot return to registration.
            if (viewModel.isGeneralRegisterEnabled && isEligible) {
                if (navHost.currentDestination?.route == "registration") {
                    navHost.navigate("home") {
                        popUpTo(0)
                    }
                }
            }
        }

        SollafenAnimatedNavHost(
            LocalNavigation.current,
            startDestination,
            Modifier.background(AppTheme.colors.surface.primary),
        ) {
            composable("loading") {
                BnplEntryScreen(
                    state.destination,
                    viewModel::retry,
                    { popBack(popToSollafen, sollafenNavigator, sollafenNavController) },
                    { eligible ->
                        navHost.navigate(if (eligible) "home" else "registration") {
                            // Inclusive removal drops the loading screen, so back from home or
                            // registration never shows it again.
                            popUpTo("loading") { inclusive = true }
                        }
                    },
                )
            }
            registerNavGraph(
                registrationFlag,
                "registration",
                {
                    tracker.registrationBackClicked()
                    // Home shows the contract from the payment settings, which the activation changed.
                    viewModel.retry()
                    // Popping before navigating replaces registration with home instead of
                    // stacking home on top of it.
                    navHost.popBackStack()
                    navHost.navigate("home")
                },
                { route -> navigateToDestination(navHost, route) },
                {
                    tracker.registrationBackClicked()
                    popBack(popToSollafen, sollafenNavigator, sollafenNavController)
                },
            )
            // Back from the payment graph only pops within this nested host.
            walletNavigation.walletGraph(this, navHost, { navHost.popBackStack() }, "Credit")
            homeNavGraph(
                "home",
                { sollafenNavigator.navigateToScreen(SollafenScreen.Menu.Support) },
                { route -> navigateToDestination(navHost, route) },
                { popBack(popToSollafen, sollafenNavigator, sollafenNavController) },
                creditAction(isWalletEnhancementEnabled, navHost, onCredit),
            )
            redesignedErrorRoute { navHost.popBackStack() }
        }
    }
}

fun popBack(popToSollafen: Boolean, sollafenNavigator: SollafenNavigator, navController: NavHostController?) {
    // A true flag hands the pop to the app navigator; otherwise the outer controller pops, and
    // nothing happens when it is null.
    if (popToSollafen) {
        sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack)
    } else {
        navController?.popBackStack()
    }
}

fun creditAction(
    isWalletEnhancementEnabled: Boolean,
    navController: NavHostController,
    onCredit: (() -> Unit)?,
): (() -> Unit)? {
    // With the flag off, the caller's callback is returned as is, so the result may be null.
    if (!isWalletEnhancementEnabled) {
        return onCredit
    }
    return {
        navController.navigate(navigator(WalletDestination(WalletDestination.Type.Credit)))
    }
}

fun navigateToDestination(navController: NavHostController, route: String) {
    // Child graphs pass raw route strings, and the factory maps each one to a destination this
    // host can navigate to.
    navController.navigate(BnplRoute.ErrorBottomSheet.getDestination(route))
}
