/*
 * Builds the payment-method list of the direct debit hub from a filter mode. The section
 * composable decides which method rows appear. Each row is a theme-styled selector that forwards
 * its tap to a callback supplied by the caller. Nothing here holds state, so recomposing with
 * another mode adds or removes the row.
 */
package directdebithub.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import row.leading.RowLeadingContent
import designsystem.textframe.TextFrameContent
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.domain.util.deeplink.DirectDebitFilterMode
import taxi.tap30.passenger.feature.directdebit.R

@Composable
fun DirectDebitHubPaymentMethodsSection(
    directDebitFilterMode: DirectDebitFilterMode,
    onSollafenDirectDebitClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Sollafen Item
        if (directDebitFilterMode == DirectDebitFilterMode.Sollafen || directDebitFilterMode == DirectDebitFilterMode.Both) {
            // Rendered only for Sollafen or Both. Any other mode leaves the column with no children.
            SollafenDirectDebitItem(
                onClick = onSollafenDirectDebitClicked,
            )
        }
    }
}

/**
 * The section passes only onClick, so this row gets the default Modifier there. The row is always
 * enabled, so every tap reaches onClick.
 */
@Composable
fun SollafenDirectDebitItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // JustTitle gives a single title line from a string resource. The leading card icon is tinted
    // with the theme's primary content color.
    GalrotixSelectorRow(
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.direct_debit_hub_sollafen_direct_debit_title),
        ),
        onClick = onClick,
        modifier = modifier,
        leadingContent = RowLeadingContent.Icon.withDefaults(
            icon = GalrotixTheme.icons.outlined.cardArrowOut,
            tint = GalrotixTheme.colors.content.primary,
        ),
        enabled = true,
    )
}
