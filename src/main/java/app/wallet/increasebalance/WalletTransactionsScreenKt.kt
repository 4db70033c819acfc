/*
 * Hosts the Sollafen Pay transaction list. It creates WalletTransactionsViewModel with an optional
 * starting filter, collects its state and effects, and passes user actions from
 * WalletTransactionsContent either to the view model or to the caller's back and support
 * callbacks. Copying a tracking code is handled here: the code goes onto the clipboard and a
 * success toast is shown.
 */
package app.wallet.increasebalance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.effects.HandleViewModelEffects
import app.ui.toast.LocalToast
import app.viewmodel.compose.state
import app.wallet.transaction.WalletTransaction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.wallet.R
import wallet.ui.content.WalletTransactionsContent

@Composable
fun WalletTransactionsScreen(
    filter: WalletTransaction.Type?,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The filter is a Koin parameter, so it only seeds the view model when that view model is
    // created. Both a null filter and Type.None pass null.
    val viewModel = koinViewModel<WalletTransactionsViewModel>(
        parameters = { parametersOf(filter?.toFilter()) }
    )
    val state by viewModel.state()

    // Collects one-off effects the view model emits, apart from its state.
    viewModel.HandleViewModelEffects()

    val clipboardManager = LocalClipboardManager.current
    val toast = LocalToast.current

    // Resolved during composition, because stringResource is composable and cannot be called
    // inside the copy lambda.
    val copiedMessage = stringResource(R.string.sollafen_pay_tracking_code_copied_message)

    WalletTransactionsContent(
        state = state,
        filterSelected = viewModel::filterSelected,
        retryClicked = viewModel::retryClicked,
        backClicked = onBackClick,
        supportClicked = onSupportClick,
        pageReachedEnd = viewModel::pageReachedEnd,
        copyTrackingCode = { trackingCode ->
            clipboardManager.setText(AnnotatedString(text = trackingCode))
            toast.value.success(copiedMessage)
        },
        modifier = modifier,
        refreshed = viewModel::refreshed
    )
}

/**
 * Maps a transaction type to the view model's filter. For example, Credit gives Filter.Credit, and
 * None means no filter at all.
 */
private fun WalletTransaction.Type.toFilter() =
    when (this) {
        WalletTransaction.Type.None -> null
        WalletTransaction.Type.Credit -> WalletTransactionsViewModel.State.Filter.Credit
        WalletTransaction.Type.Debit -> WalletTransactionsViewModel.State.Filter.Debit
    }
