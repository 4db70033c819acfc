/*
 * Builds the direct debit selector row from a nullable state model. It picks the text content from
 * the status and provider health, and adds a badge when the model yields one. A null state falls
 * through to a title-only row with no badge.
 */
package wallet.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.bnpl.ui.DirectDebitStateUiModel
import app.theme2.GalrotixTheme
import compose.extension.localized
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import row.leading.RowLeadingContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.wallet.R

@Composable
fun DirectDebitRow(
    directDebitState: DirectDebitStateUiModel?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Provider health description is shown only while direct debit is active
    val providerHealthDescription = directDebitState?.providerHealth?.description
        ?.takeIf { directDebitState?.status == DirectDebitStateUiModel.Status.Active }
    // Branches are checked in order. Active with a health description shows that description, with
    // multi-line allowed. Active without one shows the max transaction amount. Anything else,
    // including a null state or a non-Active status, shows only the label.
    val galrotixTextFrameContent = when {
        providerHealthDescription != null ->
            TextFrameContent.TitleAndDescription(
                title = stringResource(R.string.direct_debit_label),
                description = providerHealthDescription,
                supportMultilineDescription = true,
            )

        // This branch only runs when the status equals Active, so directDebitState is non-null
        // here and can be read without a safe call.
        directDebitState?.status == DirectDebitStateUiModel.Status.Active ->
            TextFrameContent.TitleAndDescription(
                title = stringResource(R.string.direct_debit_label),
                description = stringResource(
                    R.string.direct_debit_max_amount_label,
                    directDebitState.maxTransactionAmount.localized(reversed = true),
                ),
            )

        else -> TextFrameContent.JustTitle(stringResource(R.string.direct_debit_label))
    }
    // This is null when the state is null, and then the trailing slot is None instead of a badge.
    val badgeContent = directDebitState?.badgeContent()
    // The row is always enabled and clickable, whatever the state.
    GalrotixSelectorRow(
        textFrameContent = galrotixTextFrameContent,
        trailingContent = if (badgeContent != null) {
            SelectorRowTrailingContent.CustomBadge(
                badgeContent = badgeContent,
                lightBadge = true,
            )
        } else {
            SelectorRowTrailingContent.None
        },
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        leadingContent = RowLeadingContent.Icon.withDefaults(
            icon = painterResource(R.drawable.ic_direct_debit_icon),
            tint = Color.Unspecified,
        ),
        color = GalrotixTheme.colors.content.disable,
        textFrameType = TextFrameType.Compact,
    )
}
