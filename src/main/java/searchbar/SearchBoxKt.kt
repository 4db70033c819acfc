/*
 * Draws a rounded, tinted search field row with optional leading and trailing slots around a text
 * field that fills the remaining width. The value, flags, focus requester, keyboard actions and
 * interaction source all pass straight to SearchBoxTextField. Text changes and focus come back
 * through onValueChange and onFocus.
 */
package searchbar

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme

@Composable
fun SearchBox(
    value: String,
    placeholder: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    requester: FocusRequester = remember { FocusRequester() },
    actions: KeyboardActions = KeyboardActions.Default,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    onValueChange: (String) -> Unit,
    onFocus: () -> Unit = {},
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Clip comes before background so the fill takes the circle shape. Padding comes after
    // background, so it insets the content inside the filled area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(CalbevanTheme.shapes.circle)
            .background(CalbevanTheme.colors.surface.tertiary)
            .padding(
                horizontal = CalbevanTheme.paddings.p16,
                vertical = CalbevanTheme.paddings.p10,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each 8 dp spacer is added only together with its slot, so an absent icon leaves no gap.
        if (leading != null) {
            leading()
            Spacer(Modifier.width(8.dp))
        }

        // weight(1f) lets the text field take whatever width the optional slots and spacers leave
        // in the row.
        SearchBoxTextField(
            Modifier.weight(1f),
            requester,
            textFieldValueState = value,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            keyboardActions = actions,
            interactionSource = source,
            placeholder = placeholder,
            onFocused = onFocus
        )

        if (trailing != null) {
            Spacer(Modifier.width(8.dp))
            trailing()
        }
    }
}
