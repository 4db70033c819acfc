/*
 * Draws a gap and then one fixed selector row that offers an app update, passing taps on to the
 * caller. Nothing in the row changes with state.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.model.RowIcon
import selectorrow.SelectorRowContent
import selectorrow.SelectorRowStyle
import taxi.tap30.passenger.compose.designsystem.components.row.selector.GalrotixSelectorRow
import taxi.tap30.passenger.compose.designsystem.components.row.selector.SelectorRowTrailingContent
import taxi.tap30.passenger.core.compose.R
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun UpdateRow(onClick: () -> Unit) {
    // The spacer and the row are separate children of the caller's layout, so the gap sits above
    // the row only in a vertical parent.
    Spacer(Modifier.height(AppTheme.paddings.padding24))

    // The badge always shows 1 and the row is never selected.
    GalrotixSelectorRow(
        content = SelectorRowContent.Text(stringResource(R.string.update_app)),
        onClick = { onClick() },
        startIcon = RowIcon.IconSpec.withDefaults(AppTheme.icons.outlined.download),
        trailingContent = SelectorRowTrailingContent.Badge(1),
        isSelected = false,
        startIconTint = AppTheme.colors.content.disable,
        showDivider = false,
        style = SelectorRowStyle.Plain
    )
}

@Composable
fun UpdateRowPreview() {
    // Shows the row with a click handler that does nothing.
    UpdateRow {}
}
