/*
 * Shows the current search value as plain one-line text while the box is read-only, standing in
 * for the inner field, which receives an empty string in that mode.
 */
package searchbar

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.GalrotixTheme as AppTheme

@Composable
fun SearchBoxTextFieldReadOnlyText(
    readOnly: Boolean,
    textFieldValueState: String,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn while the field is editable, so the value never appears twice.
    if (readOnly) {
        val textStyle = AppTheme.typography.label.large.copy(color = AppTheme.colors.content.primary)

        Text(
            text = textFieldValueState,
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = modifier
        )
    }
}
