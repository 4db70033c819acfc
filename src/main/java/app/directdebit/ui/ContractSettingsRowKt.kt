/*
 * Renders the contract's payment settings in one of two layouts, chosen by whether a contract
 * charge is supplied. With a charge, it shows a single action row with the formatted amount and an
 * edit button. Without one, it shows two side-by-side payment-method cards plus a description that
 * follows contract.autoRidePay. Every visible child gets the same animated alpha, so a deactivated
 * or expired contract fades as a whole.
 */
package app.directdebit.ui

import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import directdebit.model.DirectDebitContract
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme
import app.ui.text.GalrotixParagraph
import app.ui.text.GalrotixParagraphConfig
import app.ui.text.TextAlignment
import compose.extension.localized
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.directdebit.R

/**
 * Holds no state of its own: the selection comes from the caller through isChecked and contract,
 * and taps are reported back through the two callbacks.
 */
@Composable
fun ContractSettingsRow(
    contractCharge: DirectDebitContract.ContractCharge?,
    contract: DirectDebitContract,
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    onEditAutoChargeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dims the content while the contract is deactivated or expired
    val alpha by animateFloatAsState(if (contract.isDeactivatedOrExpired()) 0.5f else 1f)

    // Both branches below stack vertically from the top-start corner, so the caller's modifier
    // sets the width and placement of the whole block.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A non-null charge takes precedence: in that case the method cards and description are
        // not shown at all.
        if (contractCharge != null) {
            // Only the edit pill reacts to taps here; the amount is passed through localized with
            // the toman flag and then inserted into the tomans string resource.
            GalrotixActionRow(
                ActionRowTrailingContent.PillButton(
                    title = stringResource(id = R.string.edit_direct_debit_price_label),
                    onClick = onEditAutoChargeClick,
                    buttonSize = ImageSize.Small,
                    buttonType = ButtonType.Ghost
                ),
                TextFrameContent.TitleAndDescription(
                    stringResource(id = R.string.direct_debit_registration_auto_charge_label),
                    stringResource(
                        id = R.string.tomans,
                        localized(contractCharge.amount, isTomanCurrency = true)
                    )
                ),
                Modifier.alpha(alpha)
            )
        } else {

            // The chained paddings add up, giving 16dp on each side, 16dp above and 12dp below the
            // label.
            Text(
                stringResource(id = R.string.direct_debit_auto_pay_label),
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .padding(bottom = 12.dp)
                    .alpha(alpha),
                style = GalrotixTheme.typography.label.small
            )
            // Alpha is applied to the Row itself, so both cards and the spacer fade together.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .alpha(alpha),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The second argument is contract.autoRidePay here and its negation on the next
                // card, so exactly one of the two cards receives true. Both cards get the same
                // isChecked and onCheckedChange.
                AutoPayMethodCard(
                    painterResource(id = R.drawable.ic_thunder),
                    contract.autoRidePay,
                    isChecked,
                    stringResource(id = R.string.direct_debit_automatic_pay_label),
                    !contract.isDeactivatedOrExpired(),
                    onCheckedChange,
                    Modifier.weight(1f)
                )
                // With weight(1f) on both cards, they split the leftover width evenly: a 336dp row
                // minus this 12dp gap gives each card 162dp.
                Spacer(Modifier.size(12.dp))
                // Both cards are passed !isDeactivatedOrExpired(), so they switch together
                // whenever the contract status changes.
                AutoPayMethodCard(
                    painterResource(id = R.drawable.ic_hand),
                    !contract.autoRidePay,
                    isChecked,
                    stringResource(id = R.string.direct_debit_manual_pay_label),
                    !contract.isDeactivatedOrExpired(),
                    onCheckedChange,
                    Modifier.weight(1f)
                )
            }
            // The description is one of two fixed strings, picked by the same autoRidePay flag
            // that marks the first card.
            GalrotixParagraph(
                config = GalrotixParagraphConfig(
                    layout = TextAlignment.StartTextAlignment,
                    title = null,
                    description = if (contract.autoRidePay)
                        "سفرهای شما بصورت خودکار پرداخت می‌شود."
                    else
                        "در هنگام سفر می‌توانید با پرداخت آنی سفر خود را پرداخت کنید.",
                    compact = false
                ),
                modifier = Modifier.alpha(alpha)
            )
            // Adds 8dp at the bottom of this branch only; the charge branch ends directly after
            // its row.
            Spacer(Modifier.size(8.dp))
        }
    }
}
