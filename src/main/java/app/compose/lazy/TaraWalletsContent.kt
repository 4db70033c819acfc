/*
 * Lays out a payment panel: a list of selectable accounts, a row showing the amount to pay, and a
 * pay button. State is hoisted. The caller supplies the accounts, the current selection, the
 * amount and the loading and enabled flags, and it receives selection and pay clicks through
 * callbacks. addWalletList builds the list by passing everything to addWalletItems, which emits
 * one TaraWalletSelectionItem per account. A row counts as selected when its account number
 * matches the selected account's number.
 */
package app.compose.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.payment5.TaraAccount
import app.theme2.GalrotixTheme
import components.price.GalrotixPrice
import components.price.PriceSize
import app.designsystem.spacer.CalbevanSpacer as HaminSpacer
import app.designsystem.spacer.SpacingToken as SpacerSize
import compose.extension.localized
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import kotlinx.collections.immutable.ImmutableList as c_2
import taxi.tap30.wallet.external.R

@Composable
fun TaraWalletsContent(
    accounts: c_2<TaraAccount>?,
    selectedAccount: TaraAccount?,
    amount: Long,
    onWalletSelect: (TaraAccount) -> Unit,
    isEnabled: Boolean,
    description: String?,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // weight(1f, fill = false) limits the list to the space left after the price row and
        // button, and lets it shrink to its content when short. heightIn keeps it at least 132dp
        // tall.
        LazyColumn(
            modifier = Modifier
                .weight(
                    weight = 1f,
                    fill = false
                )
                .heightIn(min = 132.dp)
        ) {
            addWalletList(
                accounts = accounts,
                selectedAccount = selectedAccount,
                isEnabled = isEnabled,
                description = description,
                onWalletSelect = onWalletSelect
            )
        }

        HaminSpacer(SpacerSize.Type12)

        Row(
            modifier = Modifier.padding(horizontal = GalrotixTheme.paddings.padding8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(
                    id = R.string.your_payment
                ),
                style = GalrotixTheme.typography.body.small
            )

            Spacer(
                modifier = Modifier.weight(1f)
            )

            GalrotixPrice(
                price = localized(
                    number = amount,
                    isTomanCurrency = true
                ),
                currency = stringResource(
                    id = R.string.toman_only
                ),
                size = PriceSize.Small
            )
        }

        HaminSpacer(SpacerSize.Type4)

        GalrotixButton(
            type = ButtonType.Primary,
            size = ImageSize.Large,
            content = ButtonContent.Pill(
                title = stringResource(
                    id = R.string.payment
                )
            ),
            modifier = Modifier
                .fillMaxWidth(),
            onClick = onClick,
            state = if (isLoading) ButtonState.Loading
            else ButtonState.Enabled
        )

    }

}


/**
 * Adds the account rows to the surrounding lazy list by passing every argument unchanged to
 * addWalletItems.
 */
private fun LazyListScope.addWalletList(
    accounts: c_2<TaraAccount>?,
    selectedAccount: TaraAccount?,
    isEnabled: Boolean,
    description: String?,
    onWalletSelect: (TaraAccount) -> Unit
) {

    addWalletItems(
        accounts = accounts,
        selectedAccount = selectedAccount,
        isEnabled = isEnabled,
        description = description,
        onWalletSelect = onWalletSelect
    )

}

private fun LazyListScope.addWalletItems(
    accounts: c_2<TaraAccount>?,
    selectedAccount: TaraAccount?,
    isEnabled: Boolean,
    description: String?,
    onWalletSelect: (TaraAccount) -> Unit,
) {

    // A null account list is treated as empty, so no rows are emitted. Each row looks its account
    // up again by index and emits nothing if that index is missing.
    items((accounts ?: emptyList()).size) { index ->

        val account = (accounts ?: emptyList()).getOrNull(index) ?: return@items

        val id = account.accountTitle

        val accountNumber = account.accountNumber

        TaraWalletSelectionItem(
            title = id,
            isSelected = accountNumber == selectedAccount?.accountNumber,
            hasError = !isEnabled,
            errorMessage = description,
            onClick = {
                onWalletSelect(account)
            }
        )

        // This gap follows every row, including the last one.
        HaminSpacer(SpacerSize.Type16)
    }

}
