/*
 * Shows a compact, title-only selector row whose label comes from a string resource and whose tap
 * is forwarded to the caller's onClick.
 */
package wallet.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import designsystem.textframe.TextFrameContent
import designsystem.textframe.TextFrameType
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.wallet.R

@Composable
internal fun CreditServicesRow(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The trailing content is switched off and the row is tinted with the theme's disabled content
    // colour. No enabled argument is passed, so only the colour changes and onClick is still
    // wired.
    GalrotixSelectorRow(
        modifier = modifier,
        textFrameContent = TextFrameContent.JustTitle(
            title = stringResource(R.string.change_credit_providers_label)
        ),
        textFrameType = TextFrameType.Compact,
        trailingContent = SelectorRowTrailingContent.None,
        color = GalrotixTheme.colors.content.disable,
        onClick = onClick,
    )
}
