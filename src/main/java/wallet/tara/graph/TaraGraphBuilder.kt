/*
 * Registers a bottom-sheet destination where the user picks a Tara wallet and pays. It builds a
 * view model from the route's amount and token, and that view model's state drives everything
 * else. A shared helper shows toasts and resets the state on communication or counter failures.
 * Success and failure each close the sheet after two seconds. Leaving the wallet picker swaps the
 * sheet for the external wallet route with the same amount.
 */
package wallet.tara.graph

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.wallet.external.R
import app.payment5.TaraPaymentError
import app.payment5.TaraErrorCode
import app.wallet.navigation.TaraEvdaRo
import app.wallet.navigation.TaraWalletsRoute
import calderex.bottomSheet
import tara.payment.TaraPaymentViewModel
import ui.wallet.tara.TaraWalletsScreen
import app.compose.lazy.TaraPaymentSucceedContent
import app.compose.lazy.TaraPaymentFailedContent
import navigation.LocalNavController
import navigation.comPilotNavController
import compose.extension.LaunchOnce
import compose.extension.state
import app.designsystem.grabber.Grabber as BottomSheetHandle
import app.resource.Resource
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme as AppTheme
import ui.snackbar.localToast as LocalToast

internal class TaraGraphBuilder : TaraEvdaRo {
    /**
     * Runs two independent effects, each keyed on different state, that turn specific failures
     * into an error toast followed by onReset.
     */
    @Composable
    fun showCommunicationError(
        purchaseState: Resource<Unit>,
        counterState: Resource<Long>,
        purchaseError: TaraPaymentError?,
        onReset: () -> Unit,
    ) {
        val toast = LocalToast.current
        // Keyed on purchaseError rather than purchaseState, so the effect reruns only when the
        // error object changes. It checks whichever purchaseState the latest composition passed
        // in.
        LaunchedEffect(purchaseError) {
            if (purchaseState is Failure) {
                when (purchaseError?.type) {
                    // Each error type is compared with a code's param. The two recognised codes
                    // are handled identically, and any other type, including a null error, shows
                    // nothing here.
                    TaraErrorCode.ErrorInCommunicationWithTara.param -> {
                        toast.value.error(purchaseState)
                        onReset()
                    }
                    TaraErrorCode.TaraPaymentStatusIsInvalid.param -> {
                        toast.value.error(purchaseState)
                        onReset()
                    }
                    else -> { }
                }
            }
        }
        // Any counter Failure toasts and resets, whatever its cause, and it does so independently
        // of the purchase effect.
        LaunchedEffect(counterState) {
            if (counterState is Failure) {
                toast.value.error(counterState)
                onReset()
            }
        }
    }

    /**
     * externalWalletRoute turns an amount into a route string and is used only when the user
     * leaves the picker.
     */
    override fun taraEvdaRo(builder: NavGraphBuilder, externalWalletRoute: (Long) -> String): Unit = with(builder) {
        // The entry's argument supplies the amount first and then the token, in the order passed
        // to parametersOf.
        TaraWalletsRoute.bottomSheet(this) { navBackStackEntry ->
            val viewModel = koinViewModel<TaraPaymentViewModel>(
                parameters = { parametersOf(navBackStackEntry.argument.amount, navBackStackEntry.argument.token) }
            )
            val navController = LocalNavController.comPilotNavController
            // Every branch below reads state.value, so each state change recomposes the sheet and
            // can switch which content is shown.
            val state = viewModel.state()

            showCommunicationError(
                purchaseState = state.value.purchaseState,
                counterState = state.value.counterState,
                purchaseError = state.value.purchaseError,
                onReset = viewModel::resetState
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.paddings.padding24)
                    .padding(bottom = AppTheme.paddings.padding24),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
                HaminSpacer(SpacerSize.Type4)
                // Success is tested before purchaseFailed, so if both hold, the success view wins.
                // The picker appears only when neither holds.
                when {
                    state.value.purchaseState is Success -> {
                        // Close the sheet shortly after the result is shown.
                        LaunchOnce {
                            delay(2000.milliseconds)
                            navController.safePopBackStack()
                        }
                        TaraPaymentSucceedContent(modifier = Modifier)
                    }

                    state.value.purchaseFailed -> {
                        // Like the success branch, this waits two seconds and then pops the sheet.
                        // It shows a fixed string resource rather than the error's own message.
                        LaunchOnce {
                            delay(2000.milliseconds)
                            navController.safePopBackStack()
                        }
                        TaraPaymentFailedContent(stringResource(R.string.failed_tara_purchase_error_message), modifier = Modifier)
                    }

                    else -> {
                        // Active only while the picker is shown, so system back does nothing
                        // special during the two-second result screens. Popping first and then
                        // navigating replaces the sheet with the external wallet route instead of
                        // stacking on top of it.
                        BackHandler {
                            navController.safePopBackStack()
                            navController.navController.navigate(externalWalletRoute(navBackStackEntry.argument.amount))
                        }
                        // The input error text comes from purchaseError, and the pay button shows
                        // loading exactly while purchaseState is Loading. onBackClicked repeats
                        // the BackHandler steps, so both ways out behave the same.
                        TaraWalletsScreen(
                            accounts = state.value.accounts,
                            selectedAccount = state.value.selectedAccount,
                            ridePrice = state.value.ridePrice,
                            showInputError = state.value.hasInputError,
                            inputErrorMessage = state.value.purchaseError?.message,
                            onWalletChanged = viewModel::selectedWalletUpdated,
                            requestTransactionAttempt = viewModel::observeTaraAccounts,
                            onBackClicked = {
                                navController.safePopBackStack()
                                navController.navController.navigate(externalWalletRoute(navBackStackEntry.argument.amount))
                            },
                            onPayClicked = viewModel::attemptToPurchase,
                            purchaseIsLoading = state.value.purchaseState is Loading,
                            modifier = Modifier,
                        )
                    }
                }
            }
        }
    }
}
