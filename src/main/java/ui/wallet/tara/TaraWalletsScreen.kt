/*
 * Shows a wallet payment screen: a centered header label, a fixed gap, then a body chosen by the
 * state of the accounts resource. The function holds no state of its own. The selected account,
 * price, error flag and purchase progress all come from the caller, and user actions go back out
 * through the callbacks. A failed load offers retry, which calls requestTransactionAttempt, and
 * cancel, which calls onBackClicked.
 */
package ui.wallet.tara

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableList
import app.compose.lazy.TaraWalletsContent
import app.compose.lazy.TaraWalletsFailedContent
import app.compose.lazy.TaraWalletsLoadingContent
import app.payment5.TaraAccount
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.designsystem.spacer.CalbevanSpacer as GalrotixSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import app.theme2.GalrotixTheme
import taxi.tap30.wallet.external.R

@Composable
fun TaraWalletsScreen(
    accounts: Resource<ImmutableList<TaraAccount>>,
    selectedAccount: TaraAccount?,
    ridePrice: Long,
    showInputError: Boolean,
    inputErrorMessage: String?,
    onWalletChanged: (TaraAccount) -> Unit,
    requestTransactionAttempt: () -> Unit,
    onBackClicked: () -> Unit,
    onPayClicked: () -> Unit,
    purchaseIsLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is chained after the caller's modifier, so it widens whatever modifier the
    // caller passed in.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.increase_balance_by_tara_label),
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.label.medium,
        )

        GalrotixSpacer(SpacerSize.Type32)

        // Failure and Success are matched by type checks, while Loading and Idle are matched by
        // equality. When showInputError is true, the content gets isEnabled = false and shows
        // inputErrorMessage as its description.
        when (accounts) {
            is Failure -> TaraWalletsFailedContent(
                onRetryClick = requestTransactionAttempt,
                onCancelClick = onBackClicked,
            )

            is Success -> {
                // The selection, price, input error and payment values are used only in this branch
                // and are ignored in every other state.
                TaraWalletsContent(
                    accounts.data,
                    selectedAccount = selectedAccount,
                    amount = ridePrice,
                    onWalletSelect = onWalletChanged,
                    isEnabled = !showInputError,
                    description = inputErrorMessage,
                    isLoading = purchaseIsLoading,
                    onClick = onPayClicked,
                )
            }

            Loading -> TaraWalletsLoadingContent()
            // Idle adds nothing, leaving only the header and the gap on screen.
            Idle -> Unit
        }
    }
}
