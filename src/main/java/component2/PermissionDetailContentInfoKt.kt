/*
 * Emits a centered title, a secondary body text and a large full-width brand pill button as
 * sibling nodes, leaving their arrangement to the calling layout. Both texts use p32 horizontal
 * padding and the button uses p24. The button is always enabled and calls
 * onAccessPermissionClicked directly.
 */
package component2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shapes.CalbevanTheme as AppTheme
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.CalbevanButton
import app.size.SizeLevel

@Composable
internal fun PermissionDetailContentInfo(
    title: String,
    content: String,
    buttonTitle: String,
    onAccessPermissionClicked: () -> Unit,
) {
    // Title uses the medium headline style and primary content color. The body below uses the
    // medium body style and secondary color.
    Text(
        text = title,
        modifier = Modifier.padding(
            horizontal = AppTheme.paddings.p32
        ),
        color = AppTheme.colors.content.primary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.headline.medium
    )
    // 8 dp separates the title from the body, and 40 dp below separates the text block from the
    // button.
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = content,
        modifier = Modifier.padding(
            horizontal = AppTheme.paddings.p32
        ),
        color = AppTheme.colors.content.secondary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.medium
    )
    Spacer(modifier = Modifier.height(40.dp))
    CalbevanButton(
        modifier = Modifier.fillMaxWidth().padding(
            horizontal = AppTheme.paddings.p24
        ),
        size = SizeLevel.Large,
        onClick = onAccessPermissionClicked,
        buttonContent = ButtonIconStyle.PillIconStyle(title = buttonTitle),
        type = ButtonType.Brand,
        state = ButtonState.EnabledState
    )
    // A trailing 13 dp gap, so whatever the caller places next starts below it.
    Spacer(modifier = Modifier.height(13.dp))
}
