/*
 * Hosts the wallet charge and payment screen. It builds a view model from the needed amount and
 * the wallet flag, draws ChargeWalletScreen from its state, and turns state changes and one-shot
 * flows into toasts, navigation and dismissal. The navigation and error flows are collected once,
 * while the keyed effects rerun whenever ipgUrl, shouldOpenIPGUrl or paymentStatus change.
 */
package wallet.external.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import app.view.util.openUrl
import compose.extension.LaunchOnce
import compose.extension.state
import kotlinx.coroutines.delay
import app.resource.Failure
import app.resource.Success
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.wallet.external.R
import ui.snackbar.localToast as LocalToast
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ExternalWalletScreen(
    useWallet: Boolean,
    taraNeededAmount: Long,
    onNavigateToTara: (taraNeededAmount: Long, taraNeededAmountTitle: String) -> Unit,
    onDismiss: (Boolean) -> Unit
) {
    // The two values go to the Koin definition as positional parameters, taraNeededAmount first,
    // then useWallet.
    val viewModel: ExternalWalletViewModel =
        koinViewModel(parameters = { parametersOf(taraNeededAmount, useWallet) })
    val uiState by viewModel.state()

    val context = LocalContext.current
    val toast = LocalToast.current

    LaunchOnce {
        viewModel.navigateToTara.collect { (taraNeededAmount, title) ->
            onNavigateToTara(taraNeededAmount, title)
        }
    }

    LaunchOnce {
        viewModel.errorMessageFlow.collect {
            toast.value.error(it)
        }
    }
    LaunchedEffect(uiState.ipgUrl) {
        uiState.ipgUrl.onFailed { error, message ->
            message?.let {
                toast.value.error(message) {
                    viewModel.errorShown()
                }
            }
        }
    }
    LaunchedEffect(uiState.paymentStatus) {
        if (useWallet.not())
            uiState.paymentStatus.onLoad {
                toast.value.success(context.getString(R.string.wallet_charged_success_message))
            }
        // A finished payment dismisses after a 2000 ms pause, passing true only for Success.
        // Because the effect is keyed on paymentStatus, a status change during the pause cancels
        // the pending dismissal.
        if (uiState.paymentStatus is Success || uiState.paymentStatus is Failure) {
            delay(2000.milliseconds)
            onDismiss(uiState.paymentStatus is Success)
        }
    }

    LaunchedEffect(uiState.ipgUrl, uiState.shouldOpenIPGUrl) {
        // The gateway URL opens only when ipgUrl succeeded and the flag is set. A null URL is
        // passed as an empty string, and the screen then dismisses with false.
        if (uiState.ipgUrl is Success && uiState.shouldOpenIPGUrl) {
            openUrl(context, uiState.ipgUrl.data.orEmpty())
            onDismiss(false)
        }
    }
    ChargeWalletScreen(
        state = uiState,
        isPayment = useWallet,
        setSelectedWallet = viewModel::walletSelected,
        submitPayment = viewModel::submitPaymentClicked
    )
}
