package app.bnplsettings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import compose.extension.state
import app.compose.utils.HandleViewModelEffects
import ui.snackbar.localToast as LocalToast
import app.wallet.navigation.WalletTransactionsRoute
import wallet.ui.content.WalletTransactionsContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.wallet.R

/**
 * Entry composable for the Wallet transactions list screen.
 *
 * Resolves [WalletTransactionsViewModel] through Koin, passing the optional initial
 * [filter], wires its actions into the stateless content and owns the clipboard copy
 * effect, which needs Compose-only context objects.
 */
@Composable
fun WalletTransactionsScreen(
    filter: WalletTransactionsRoute.TransactionFilter? = null,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null route filter and TransactionFilter.None both reach the view model as null.
    val viewModel = koinViewModel<WalletTransactionsViewModel> {
        parametersOf(filter?.toFilter())
    }
    val state by viewModel.state()
    HandleViewModelEffects(viewModel)
    // These locals and the string are read here during composition. The copy callback runs outside
    // composition, where composable reads are not allowed.
    val clipboardManager = LocalClipboardManager.current
    val toast = LocalToast.current
    val copiedMessage = stringResource(R.string.sollafen_pay_tracking_code_copied_message)
    WalletTransactionsContent(
        state = state,
        onChipClick = viewModel::filterSelected,
        onRetryClick = viewModel::retryClicked,
        onBackClick = onBackClick,
        onSupportClick = onSupportClick,
        onListReachEnd = viewModel::pageReachedEnd,
        onTrackingCodeClick = { trackingCode ->
            clipboardManager.setText(AnnotatedString(trackingCode))
            toast.value.success(copiedMessage)
        },
        onRefresh = viewModel::refreshed,
        modifier = modifier
    )
}

/** Maps the route's filter to the view model's filter; [WalletTransactionsRoute.TransactionFilter.None] maps to null. */
private fun WalletTransactionsRoute.TransactionFilter.toFilter(): WalletTransactionsViewModel.State.TransactionFilter? =
    when (this) {
        // The route and view model filters are separate types, so every route value needs a branch
        // here.
        WalletTransactionsRoute.TransactionFilter.Debit -> WalletTransactionsViewModel.State.TransactionFilter.Debit
        WalletTransactionsRoute.TransactionFilter.Credit -> WalletTransactionsViewModel.State.TransactionFilter.Credit
        WalletTransactionsRoute.TransactionFilter.None -> null
    }
