/*
 * Builds the redesigned BNPL home screen in Compose, with a toolbar at the top, a scrolling middle
 * that holds the card, contract and debt blocks, and a pay-debt button below the scrolling area.
 * The screen function only lays out and forwards its nullable values and callbacks. The
 * DebtSection wrapper decides whether the debt block appears, and ContractSectionInternal sets the
 * contract block's spacing. The same scroll state drives the middle column and is also handed to
 * the pay button.
 */
package app.bnpl.redesignedhome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.view.util.isNull
import bnpl.components.BNPLToolbar
import bnpl.components.CardContainer
import bnpl.components.ContractSection
import bnpl.components.PayDebtButton
import designsystem.button.ButtonState
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Shows the shared debt block only when the total debt and remaining amount are both known and the
 * total is above zero, so a null remaining amount or a debtAmount of 0 draws nothing. The paid
 * amount may still be null and is passed as the penalty amount.
 */
@Composable
fun DebtSection(
    debtAmount: Long?,
    debtRemainingAmount: Long?,
    debtPaidAmount: Long?,
    onPenaltyDetailsClick: () -> Unit
) {
    if (debtAmount != null && debtRemainingAmount != null && debtAmount > 0) {
        // The call must be fully qualified, because an unqualified DebtSection here would resolve
        // to this wrapper and call itself.
        bnpl.components.DebtSection(
             debtAmount = debtAmount,
             penaltyAmount = debtPaidAmount,
             totalToBePayed = debtRemainingAmount,
             onPenaltyDetailsClick = onPenaltyDetailsClick
        )
    }
}

@Composable
fun RedesignedBnplHomeScreen(
    cardLimit: Long?,
    totalContractsAmount: Long?,
    currentEpoch: TimeEpoch?,
    debtRemainingAmount: Long?,
    debtPaidAmount: Long?,
    debtAmount: Long?,
    cardNumber: String?,
    onPenaltyDetailsClick: () -> Unit,
    cardExpiration: Reminder?,
    payDebtButtonState: ButtonState,
    onPayDebtClick: () -> Unit,
    onBackClick: () -> Unit,
    onOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.background)
    ) {
        BNPLToolbar(onBackClick, onOptionsClick)

        // The scroll state is created at this level so the same instance can go both to the
        // scrolling column and to PayDebtButton.
        val scrollState = rememberScrollState()
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
        ) {

            CardContainer(cardLimit, cardNumber, cardExpiration)

            val cardExpirationIsNull = cardExpiration.isNull()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(GalrotixTheme.colors.surface.primary)
            ) {
                // The reminder's nullness is read once from the card data and passed down only to
                // choose the contract block's top padding.
                ContractSectionInternal(cardExpirationIsNull, totalContractsAmount, currentEpoch)

                DebtSection(debtAmount, debtRemainingAmount, debtPaidAmount, onPenaltyDetailsClick)
            }
            Spacer(modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(GalrotixTheme.colors.surface.primary))
        }

        PayDebtButton(payDebtButtonState, scrollState, onPayDebtClick)

    }
}

/**
 * The side padding is 16 and the bottom padding is 8. The top padding is 16 when there is no
 * reminder and 0 when there is one.
 */
@Composable
private fun ContractSectionInternal(
    cardExpirationIsNull: Boolean,
    totalContractsAmount: Long?,
    currentEpoch: TimeEpoch?
) {
    val padding = GalrotixTheme.paddings.padding16
    // Top padding only applies when there is no card expiration reminder above
    val topPadding = if (cardExpirationIsNull) GalrotixTheme.paddings.padding16 else 0.dp
    ContractSection(
        thresholdAmount = totalContractsAmount,
        dueDate = currentEpoch,
        modifier = Modifier.padding(
            start = padding,
            top = topPadding,
            end = padding,
            bottom = GalrotixTheme.paddings.padding8
        )
    )
}
