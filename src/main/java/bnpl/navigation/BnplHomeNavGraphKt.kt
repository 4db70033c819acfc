/*
 * Registers the buy-now-pay-later home as one destination of an outer graph and hosts a nested
 * animated nav host inside it with home, options, penalty details, cancellation confirmation,
 * transaction history and a penalty bottom sheet. One BNPLHomeViewModel, obtained at the outer
 * destination, is captured by every nested route. Its state drives opening the payment link, error
 * snackbars, and the penalty and cancellation screens. Most user actions log an analytics event
 * first and then call the view model or navigate. The caller's callbacks take control out of the
 * flow for FAQ, back, history and errors.
 */
package bnpl.navigation

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bnpl.analytics.BnplAnalytics
import app.bnpl.penalty.PenaltyDetails
import app.bnpl.redesignedhome.redesignedBnplHomeRoute
import app.bnpl.viewmodel.BNPLHomeViewModel
import app.bnpl.viewmodel.TransactionHistoryViewModel
import ui.snackbar.showErrors
import app.theme2.LocalNavigation
import app.view.util.openUrl
import bnpl.BnplInfoSection
import bnpl.presentation.transaction.TransactionHistory
import bnploptions.redesignedBnplOptionsRoute
import cancellationconfirmation.cancellationConfirmationRoute
import com.google.accompanist.navigation.material.bottomSheet
import compose.extension.SollafenAnimatedNavHost
import compose.extension.state
import bnpl.navigation.BnplDestination.HomeDestination
import navigation.WithNavigation
import navigation.navigateAsSingleTop
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import penaltydetails.redesignedPenaltyDetailsRoute
import app.resource.Success

/**
 * Adds the destination named rootName. When onHistoryBack is given, transaction history is handled
 * by the caller instead of the in-graph Transactions route.
 */
fun NavGraphBuilder.homeNavGraph(
    rootName: String,
    onFAQPressed: () -> Unit,
    onError: (String) -> Unit,
    onBackPressed: () -> Unit,
    onHistoryBack: (() -> Unit)? = null,
) {
    composable(rootName) {
        // Scoped to the outer destination, so all nested routes below share this instance and its
        // state.
        val vm: BNPLHomeViewModel = koinViewModel()
        val vmToast = vm.state()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current

        // The link is empty unless payDebt is Success. For example, while it is loading the value
        // is "", and the effect below returns at once.
        val paymentLink = (vmToast.value.payDebt as? Success)?.data.orEmpty()

        val analytics: BnplAnalytics = koinInject()

        // Forwards pause/resume of the hosting lifecycle to the view model.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> vm.onResume()

                    Lifecycle.Event.ON_PAUSE -> vm.onPause()
                    else -> Unit
                }
            }
            // The observer is removed in onDispose, so a new lifecycle owner or leaving
            // composition does not leave a stale observer that keeps calling the view model.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        // Opens the debt payment link as soon as one is available.
        LaunchedEffect(paymentLink) {
            // A blank link means no payment is pending. This also covers the restart caused by
            // clearedState resetting the key back to empty.
            if (paymentLink.isBlank()) return@LaunchedEffect

            // The payment is marked as opened before the URL is launched. Clearing the state
            // afterwards lets a later Success with the same link change the key again and reopen
            // it.
            vm.paymentOpened()
            openUrl(context, paymentLink)
            vm.clearedState()
        }
        vmToast.value.payDebt.showErrors {
            vm.clearedState()
        }

        WithNavigation { navController ->
            SollafenAnimatedNavHost(
                navController = LocalNavigation.current,
                startDestination = HomeDestination.Home.navigationName(),
            ) {
                // Pushes Options onto the nested stack with plain navigate.
                fun openSecondaryRoute() {
                    navController.navigate(HomeDestination.Options.navigationName())
                }

                // Uses navigateAsSingleTop rather than plain navigate, unlike the Options route.
                fun successRoute() {
                    navController.navigateAsSingleTop(
                        HomeDestination.PenaltyDetails.navigationName(),
                    )
                }

                fun payDebt() {
                    analytics.payDebtClicked()
                    vm.payDebt()
                }

                fun onBack() {
                    analytics.bnplBackClicked()
                    onBackPressed()
                }

                fun onMoreClicked() {
                    analytics.optionsClicked()
                    openSecondaryRoute()
                }

                // Handles choices from the options screen. FAQ and terms pop the current entry
                // before leaving the graph, so coming back lands on the screen below it.
                fun onSectionNavigation(event: BnplInfoSection) {
                    when (event) {
                        BnplInfoSection.BNPLCancellation -> {
                            analytics.deactivationClicked()
                            navController.navigate(HomeDestination.CancellationWarning.navigationName())
                        }
                        BnplInfoSection.Faq -> {
                            analytics.faqClicked()
                            navController.popBackStack()
                            onFAQPressed()
                        }
                        BnplInfoSection.TransactionHistory -> {
                            analytics.historyClicked()
                            // With a caller-supplied handler, options is popped and history is
                            // shown outside this graph. Otherwise the in-graph Transactions route
                            // is pushed.
                            if (onHistoryBack != null) {
                                navController.popBackStack()
                                onHistoryBack()
                            } else {
                                navController.navigate(HomeDestination.Transactions.navigationName())
                            }
                        }
                        BnplInfoSection.TermsAndCondition -> {
                            analytics.termsConditionsClicked()
                            navController.popBackStack()
                            // The terms link is read from the view model at click time.
                            openUrl(context, vm.getTACLink())
                        }
                    }
                }

                redesignedBnplHomeRoute(
                    homeViewModelState = vmToast,
                    onPayDebtClick = ::payDebt,
                    onBackClick = ::onBack,
                    onOptionsClick = ::onMoreClicked,
                    onPenaltyDetailsClick = ::successRoute,
                )

                redesignedBnplOptionsRoute(
                    onNavigation = ::onSectionNavigation,
                    onBackPressed = { navController.popBackStack() },
                )

                // The lambda reads currentState each time it is called, so the screen sees the
                // latest penalty rather than a value captured at composition.
                redesignedPenaltyDetailsRoute(
                    getPenalty = { vm.currentState.penalty },
                    onDismissClick = { navController.popBackStack() },
                )

                // On success the confirmation is popped and the whole flow exits via
                // onBackPressed. On failure the state is cleared before the message goes to
                // onError.
                cancellationConfirmationRoute(
                    getContractCancellation = { vmToast.value.cancelContract },
                    onContractCancelled = {
                        navController.popBackStack()
                        onBackPressed()
                    },
                    onCancelClicked = {
                        analytics.bnplDeactivateClicked()
                        vm.cancelContract()
                    },
                    onDismissClick = {
                        analytics.bnplDeactivationDismissed()
                        navController.popBackStack()
                    },
                    onCancellationFailed = {
                        navController.popBackStack()
                        vm.clearedState()
                        onError.invoke(it)
                    },
                )
                composable(HomeDestination.Transactions.navigationName()) {
                    // This view model is scoped to the Transactions entry, not to the outer
                    // destination. Its pagination state is therefore dropped when the entry is
                    // popped.
                    val transactionHistoryViewModel: TransactionHistoryViewModel = koinViewModel()

                    TransactionHistory(
                        modifier = Modifier
                            .statusBarsPadding(),
                        paginationLoadableTransactionItem = transactionHistoryViewModel.state().value.paginationLoadableTransactionItem,
                        onLoadMore = { transactionHistoryViewModel.onLoadMoreCalled() },
                        onBackPressed = { navController.popBackStack() },
                    )
                }

                // Penalty is shown as a bottom sheet reading the shared view model's penalty. This
                // is separate from the full PenaltyDetails route that successRoute opens.
                bottomSheet(HomeDestination.Penalty.navigationName()) {
                    PenaltyDetails(
                        penalty = vm.state().value.penalty,
                        onDismiss = { navController.popBackStack() },
                    )
                }
            }
        }
    }
}
