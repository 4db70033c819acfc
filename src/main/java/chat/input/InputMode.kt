package chat.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.ride.R

/**
 * What the chat input area shows below the text field: the soft keyboard or the sticker panel.
 * Null (no mode) means neither is open.
 */
sealed interface InputMode {
    data object Keyboard : InputMode
    data object StickerPanel : InputMode
}

/** Icon of the button that switches to this mode. */
@Composable
fun InputMode.icon(): ImageVector = when (this) {
    InputMode.Keyboard -> GalrotixTheme.icons.filled.keyboard
    InputMode.StickerPanel -> GalrotixTheme.icons.outlined.emojiSmile
}

/** Content description of the button that switches to this mode. */
@Composable
fun InputMode.contentDescription(): String = when (this) {
    InputMode.Keyboard -> stringResource(R.string.keyboard)
    InputMode.StickerPanel -> stringResource(R.string.sticker)
}
