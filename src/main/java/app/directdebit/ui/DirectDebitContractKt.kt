/*
 * Renders a direct-debit contract as a rounded card for Jetpack Compose. The contract state drives
 * three things: the badge text, the badge colour, and the switch's checked and enabled flags.
 * Below a divider sit a bank row and an expiration row. The composable holds no state of its own.
 * The caller supplies the state and loading flag and must change them in response to
 * onSwitchChange and onChangeBankClick.
 */
package app.directdebit.ui

import directdebit.model.DirectDebitContract
import app.theme2.GalrotixTheme
import app.ui.badge.BadgeColor
import control.ControlRowTrailingContent
import control.GalrotixControlRow
import designsystem.divider.DividerType
import designsystem.divider.GalrotixDivider
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.directdebit.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun DirectDebitContract(
    state: DirectDebitContract.State,
    loading: Boolean,
    bankName: String,
    expirationTime: Long,
    onChangeBankClick: () -> Unit,
    onSwitchChange: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The clip comes before the background, so the surface colour is painted inside the rounded
    // shape. Reversing the two would draw square corners behind the clip.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(GalrotixTheme.shapes.round12)
            .background(color = GalrotixTheme.colors.surface.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val newDirectDebit = stringResource(R.string.direct_debit_new_name)
        // Both this when and the colour mapping below are used as expressions without an else
        // branch, so each must cover every State value. A new state must be added to both.
        val status = when (state) {
            DirectDebitContract.State.Deactivated -> stringResource(R.string.direct_debit_deactivated_label)
            DirectDebitContract.State.Active -> stringResource(R.string.direct_debit_activated_label)
            DirectDebitContract.State.DailyLimitReached -> stringResource(R.string.direct_debit_daily_limit_reached_label)
            DirectDebitContract.State.Expired -> stringResource(R.string.direct_debit_expired_labedl)
        }
        // Each state maps to its own badge colour, in the same order as the labels above.
        val statusColor = when (state) {
            DirectDebitContract.State.Deactivated -> BadgeColor.Neutral
            DirectDebitContract.State.Active -> BadgeColor.Green
            DirectDebitContract.State.DailyLimitReached -> BadgeColor.Yellow
            DirectDebitContract.State.Expired -> BadgeColor.Red
        }
        // Every state except Deactivated shows the switch as on. For example, DailyLimitReached is
        // checked and enabled, while Expired is checked but disabled.
        val switchState = state != DirectDebitContract.State.Deactivated
        GalrotixControlRow(
            textFrameContent = TextFrameContent.TitleWithStatus(
                title = newDirectDebit,
                badge = status,
                badgeColor = statusColor
            ),
            trailingContent = ControlRowTrailingContent.Switch(
                checked = switchState,
                onCheckedChange = {
                    // Only the toggle is reported; the new checked value is not passed on.
                    onSwitchChange()
                },
                enabled = state != DirectDebitContract.State.Expired,
                tag = "ContractStateSwitch",
                loading = loading
            ),
            modifier = Modifier.padding(vertical = 8.dp)
        )
        // The thin divider separates the status and switch row from the detail rows below it.
        GalrotixDivider(type = DividerType.Thin(true, false))
        Spacer(Modifier.size(8.dp))
        // The bank name and change-bank callback are passed through unchanged, and the raw
        // expirationTime Long is handed to the expiration row.
        BankInfoRow(bankName, onChangeBankClick)
        ExpirationInfoRow(expirationTime)
        // This 8dp spacer matches the one above the detail rows, so the bottom padding equals the
        // top.
        Spacer(Modifier.size(8.dp))
    }
}
