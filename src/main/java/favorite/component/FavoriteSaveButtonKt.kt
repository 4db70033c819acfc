/*
 * Draws the large primary pill-style save button. The caller supplies both its state and its click
 * handler, so this composable keeps no state of its own.
 */
package favorite.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.compose.stringResource
import app.bellaza.icons.BellazaStrings
import app.size.ButtonIconStyle
import app.size.ButtonState
import app.size.ButtonType
import app.size.SizeLevel
import app.size.CalbevanButton

@Composable
internal fun FavoriteSaveButton(
    buttonState: ButtonState,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    CalbevanButton(
        modifier = modifier,
        type = ButtonType.Primary,
        size = SizeLevel.Large,
        buttonContent = ButtonIconStyle.PillIconStyle(
            title = stringResource(BellazaStrings.bellaza_save)
        ),
        state = buttonState,
        onClick = onClicked
    )
}
