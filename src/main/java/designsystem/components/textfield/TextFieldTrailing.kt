/*
 * Defines what can appear at the end of a text field: a clickable Icon or a text Suffix. Each
 * variant draws itself through Content, which receives the field's current state. Icon turns its
 * click handling off when the state is Disabled. Suffix draws the same way whatever the state.
 */
package designsystem.components.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.theme2.GalrotixTheme as AppTheme2
import designsystem.icons.AppIcon

sealed class TextFieldTrailing {
    @Composable
    abstract fun Content(state: TextFieldState)

    data class Icon(
        val icon: AppIcon,
        val contentDescription: String,
        val onClick: (() -> Unit)? = null
    ) :
        TextFieldTrailing() {
        @Composable
        override fun Content(state: TextFieldState) {
            // The order of the modifiers matters. Sizing to 32dp and clipping to a circle before
            // clickable gives a round 32dp touch area. wrapContentSize and then size(20.dp) centre
            // the 20dp image inside that area.
            Image(
                imageVector = icon.galrotixIconItem,
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(32.dp)
                    .clip(AppTheme2.shapes.circle)
                    .clickable(enabled = state !is TextFieldState.Disabled && onClick != null) {
                        // The clickable is enabled only when onClick is non-null, so the safe call
                        // is just a guard.
                        onClick?.invoke()
                    }
                    .wrapContentSize()
                    .size(20.dp),colorFilter=ColorFilter.tint(icon.tint?:AppTheme2.colors.content.primary)
            )
        }

        override fun toString(): String {
            return this::class.simpleName.orEmpty()
        }
    }

    /**
     * state is not used here, so a disabled field still shows textColor, or tertiary when
     * textColor is null.
     */
    data class Suffix(val text: String, val textColor: Color? = null) : TextFieldTrailing() {
        @Composable
        override fun Content(state: TextFieldState) {
            Text(
                text = text,
                style = AppTheme2.typography.body.small,
                color = textColor ?: AppTheme2.colors.content.tertiary
            )
        }

        /**
         * Returns just "Suffix", so text and textColor do not appear in the string.
         */
        override fun toString(): String {
            return this::class.simpleName.orEmpty()
        }
    }
}
