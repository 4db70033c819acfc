/*
 * Shows the chosen bank's name as a title-only action row with a small ghost pill button at the
 * end. The button's label comes from a string resource, and tapping it calls onChangeBankClick.
 * Choosing a different bank is left to the caller.
 */
package app.directdebit.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import actionrow.ActionRowTrailingContent
import actionrow.GalrotixActionRow
import designsystem.button.ButtonType
import designsystem.button.ImageSize
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun BankInfoRow(
    bankName: String,
    onChangeBankClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the whole action row.
    GalrotixActionRow(
        modifier = modifier,
        trailingContent = ActionRowTrailingContent.PillButton(
            title = stringResource(R.string.change_direct_debit_bank_label),
            buttonSize = ImageSize.Small,
            buttonType = ButtonType.Ghost,
            onClick = onChangeBankClick,
        ),
        textFrameContent = TextFrameContent.JustTitle(title = bankName),
    )
}
