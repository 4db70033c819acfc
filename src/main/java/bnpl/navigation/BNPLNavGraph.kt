/*
 * Builds the navigation host for the BNPL feature. It picks the first screen from the view model's
 * registration state, then registers the registration, wallet, home and error graphs on one host.
 * Registration results and credit checks that carry a result string open an error bottom sheet
 * through navigateToDestination. Back presses that leave the feature go through handleBack, which
 * uses popToRootOnBack to choose between the app-level navigator and the parent nav controller.
 */
package bnpl.navigation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.bnpl.analytics.BnplAnalytics
import app.bnpl.viewmodel.BnplViewModel
import app.navigation.SollafenNavigator
import app.ride.navigation.LocalSollafenNavigator
import app.theme2.GalrotixTheme
import app.theme2.LocalNavigation
import app.wallet.featureflags.walletEnhancementEnabled
import app.wallet.navigation.WalletGraph
import app.wallet.navigation.WalletTransactionsRoute
import app.wallet.routes.navigator
import compose.extension.LaunchOnResume
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import compose.navigation.WithNavigation
import errors.navigation.redesignedErrorRoute
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import payment.directdebit.ActionExecutor
import taxi.tap30.passenger.domain.util.SollafenScreen

@Composable
fun BNPLNavGraph(
    isRegistrationEnabled: Boolean,
    popToRootOnBack: Boolean,
    onCreditClick: (() -> Unit)? = null
) {
    val startRoute = "registration"
    // The parent navigation may not be provided; fall back to null then
    val parentNavHostController = runCatching { LocalNavigation.current }.getOrNull()

    val actionExecutor: ActionExecutor = koinInject()
    val sollafenNavigator = LocalSollafenNavigator.current
    val viewModel: BnplViewModel = koinViewModel()
    val state = state(viewModel).value

    val walletGraph = koinInject<WalletGraph>()
    val walletEnhancementEnabled = walletEnhancementEnabled()

    // remember has no keys, so the start destination is fixed at first composition. For example, a
    // user already registered then starts at "home". Later registration changes are handled by the
    // LaunchedEffect below, not by this value.
    val startDestination = remember {
        if (state.isRegistered()) {
            "home"
        } else {
            startRoute
        }
    }
    val analytics: BnplAnalytics = koinInject()

    // Runs the injected action executor each time the screen resumes, not only on first
    // composition.
    LaunchOnResume {
        actionExecutor.execute()
    }

    WithNavigation { navHostController ->
        val isRegistered = state.isRegistered()

        // Keyed on isRegistered, so it runs on first composition and again whenever the
        // registration status flips. It navigates only when the general register flag is on, the
        // user is registered and the current route is "registration". popUpTo(0) clears the back
        // stack so that pressing back from home cannot return to registration.
        LaunchedEffect(isRegistered) {
            if (viewModel.isGeneralRegisterEnabled() && state.isRegistered()) {
                val currentDestination = navHostController.currentDestination
                val onRegistrationPage = currentDestination?.route == "registration"

                if (onRegistrationPage) {
                    navHostController.navigate("home") {
                        popUpTo(0)
                    }
                }
            }
        }

        val rootNavController = LocalNavigation.current
        SollafenAnimatedNavHost(
            navController = rootNavController,
            startDestination = startDestination,
            modifier = Modifier.background(GalrotixTheme.colors.surface.primary),
        ) {
            // onCreditConfirm pops the current entry before pushing "home", so that entry does not
            // sit beneath home. onBackPress leaves the feature through handleBack.
            registerNavGraph(
                navGraphBuilder = this,
                isRegistrationEnabled = isRegistrationEnabled,
                startDestination = startRoute,
                onCreditConfirm = {
                    analytics.registrationBackClicked()
                    navHostController.popBackStack()
                    navHostController.navigate("home")
                },
                sendResult = { result ->
                    navigateToDestination(navHostController, result)
                },
                onBackPress = {
                    analytics.registrationBackClicked()
                    handleBack(popToRootOnBack, sollafenNavigator, parentNavHostController)
                },
            )

            walletGraph.walletGraph(
                navGraphBuilder = this,
                navHostController = navHostController,
                popBackstack = { navHostController.popBackStack() },
                startDestination = "Credit",
            )

            homeNavGraph(
                navGraphBuilder = this,
                startDestination = "home",
                onSupportIconClick = {
                    sollafenNavigator.navigateToScreen(SollafenScreen.Menu.Support)
                },
                onCheckCreditClick = {
                    navigateToDestination(navHostController, it)
                },
                onBackPress = {
                    handleBack(
                        popToRoot = popToRootOnBack,
                        sollafenNavigator = sollafenNavigator,
                        parentNavHostController = parentNavHostController
                    )
                },
                onCheckCredit = if (walletEnhancementEnabled) {
                    {
                        navHostController.navigate(
                            WalletTransactionsRoute(WalletTransactionsRoute.TransactionFilter.Credit).navigator()
                        )
                    }
                } else {
                    onCreditClick
                }
            )

            redesignedErrorRoute(
                navGraphBuilder = this,
                onBackPress = {
                    navHostController.popBackStack()
                }
            )
        }
    }
}

/**
 * Turns the result string into the error bottom sheet route and pushes it onto the given
 * controller's back stack.
 */
fun navigateToDestination(
    navHostController: NavHostController,
    result: String
) {
    navHostController.navigate(
        BnplDestination.ErrorBottomSheet.getDestination(result)
    )
}

fun handleBack(
    popToRoot: Boolean,
    sollafenNavigator: SollafenNavigator,
    parentNavHostController: NavHostController?
) {
    // When popToRoot is true, the app-wide navigator is asked to pop its back stack. Otherwise the
    // parent controller pops its back stack, and nothing happens when no parent controller was
    // found.
    if (popToRoot) {
        sollafenNavigator.navigateToScreen(SollafenScreen.General.PopBackStack)
    } else {
        parentNavHostController?.popBackStack()
    }
}
