/*
 * Renders the credit details page as a column: a fixed toolbar on top, a scrollable body holding
 * the contract section and an optional debt section, and a bottom action bar with one full-width
 * button. The UI state picks the button label and helps decide whether the button is enabled. The
 * body's scroll state also decides whether the action bar draws a divider. Every click is handed
 * to a caller callback, and the screen keeps no state of its own beyond the scroll position.
 */
package app.bnpl.redesignedhome

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.util.isNull
import app.theme2.GalrotixTheme
import bnplcredit.CreditStateUiModel
import bnplcredit.CreditToolbar
import bnpl.components.ContractSection
import designsystem.components.ActionBarConfig
import designsystem.components.GalrotixActionBar
import designsystem.button.ButtonContent
import designsystem.button.ButtonState
import designsystem.button.ButtonType
import designsystem.button.GalrotixButton
import designsystem.button.ImageSize
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.bnpl.R

/**
 * All data comes in as parameters, so showing a new contract or a loading state means recomposing
 * with new values. isLoading takes priority over the credit state when setting the button.
 */
@Composable
fun CreditDetailsScreen(
    state: CreditStateUiModel,
    contractId: Long?,
    epoch: TimeEpoch?,
    recharge: Long?,
    penaltyAmount: Long?,
    debtAmount: Long?,
    onPenaltyDetailsClick: () -> Unit,
    reminder: Reminder?,
    isLoading: Boolean,
    onPayDebtClick: () -> Unit,
    onBackClick: () -> Unit,
    onOptionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CreditToolbar(
            state = state,
            onBackClick = onBackClick,
            onOptionsClick = onOptionsClick,
        )

        // Scrollable content area
        val scrollState = rememberScrollState()
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leaves a gap between the toolbar and the card-like surface below it.
            Spacer(modifier = Modifier.size(GalrotixTheme.paddings.padding16))

            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(color = GalrotixTheme.colors.surface.primary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Top padding only when there is no reminder
                val showHistory = reminder.isNull()
                ContractSection(
                    thresholdAmount = contractId,
                    dueDate = epoch,
                    modifier =
                        Modifier.padding(
                            start = GalrotixTheme.paddings.padding16,
                            top = if (showHistory) GalrotixTheme.paddings.padding16 else 0.dp,
                            end = GalrotixTheme.paddings.padding16,
                            bottom = GalrotixTheme.paddings.padding8,
                        ),
                )

                // Debt section (shown when there is a recharge amount and a positive debt)
                if (debtAmount != null && recharge != null && debtAmount > 0) {
                    // The null checks above smart-cast debtAmount and recharge to non-null Longs;
                    // penaltyAmount is passed through still nullable. For example, debtAmount 0
                    // with recharge 500 hides the section.
                    DebtSection(
                        debtAmount = debtAmount,
                        debtRemainingAmount = recharge,
                        debtPaidAmount = penaltyAmount,
                        onPenaltyDetailsClick = onPenaltyDetailsClick,
                    )
                }
            }
        }

        // Active state: Show early recharge button
        // Overdue state: Show recharge button
        val isActive = state is CreditStateUiModel.Active
        // The label depends only on the state type, so any state other than Active gets the plain
        // recharge label.
        val actionLabel =
            if (isActive) {
                stringResource(R.string.credit_early_recharge_label)
            } else {
                stringResource(R.string.credit_recharge_label)
            }
        // The divider appears only when the body overflows and can scroll in some direction; short
        // content that fits shows no divider.
        val showDivider = scrollState.canScrollForward || scrollState.canScrollBackward

        // The action bar sits outside the scrolling column, so it stays visible whatever the
        // scroll position.
        GalrotixActionBar(
            galrotixActionBarConfig =
                ActionBarConfig.SingleAction(
                    hasDivider = showDivider,
                ) {
                    GalrotixButton(
                        type = ButtonType.Brand,
                        size = ImageSize.Large,
                        content = ButtonContent.Pill(title = actionLabel),
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onPayDebtClick,
                        state =
                            when {
                                // The conditions are checked in order, so loading wins even for an
                                // Overdue or indebted Active state.
                                isLoading -> ButtonState.Loading
                                // The cast relies on isActive having already confirmed the type.
                                // An Active state without debt falls through to Disabled.
                                isActive && (state as CreditStateUiModel.Active).hasDebt -> ButtonState.Enabled
                                state is CreditStateUiModel.Overdue -> ButtonState.Enabled
                                else -> ButtonState.Disabled
                            },
                    )
                },
            modifier =
                modifier
                    .background(color = GalrotixTheme.colors.surface.primary)
                    .fillMaxWidth(),
        )
    }
}
