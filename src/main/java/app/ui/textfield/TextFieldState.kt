/*
 * Models a text field as enabled, disabled or in error, and maps each case to a TextFieldColors
 * set built from the current theme's content, surface and border palettes. Callers pick a state
 * and call getColors during composition, so colours follow the active theme.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.shapes.CalbevanTheme

/**
 * Each state supplies its own colours. getColors is composable because it reads CalbevanTheme.
 */
sealed class TextFieldState {

    /**
     * Internal to the module, so code elsewhere can choose a state but not read its colours.
     */
    @Composable
    internal abstract fun getColors(): TextFieldColors

    object Enabled : TextFieldState() {

        @Composable
        override fun getColors(): TextFieldColors {
            // Only Enabled sets a distinct focused background; Disabled and TextFieldError reuse
            // backgroundColor when focused.
            return TextFieldColors(
                textColor = CalbevanTheme.colors.content.primary,
                placeHolderColor = CalbevanTheme.colors.content.tertiary,
                captionColor = CalbevanTheme.colors.content.tertiary,
                borderColor = Color.Transparent,
                backgroundColor = CalbevanTheme.colors.surface.tertiary,
                focusedBackgroundColor = CalbevanTheme.colors.surface.secondary
            )
        }

        /**
         * Yields the bare class name, or an empty string if simpleName is null.
         */
        override fun toString() = Enabled::class.simpleName ?: ""
    }

    object Disabled : TextFieldState() {

        @Composable
        override fun getColors() = TextFieldColors(
            textColor = CalbevanTheme.colors.content.disable,
            placeHolderColor = CalbevanTheme.colors.content.disable,
            captionColor = CalbevanTheme.colors.content.disable,
            borderColor = Color.Transparent,
            backgroundColor = CalbevanTheme.colors.surface.disable
        )

        override fun toString() = Disabled::class.simpleName ?: ""
    }

    /**
     * message plays no part in the colours, so every error shares one colour set; as a data class,
     * errors with equal messages compare equal.
     */
    data class TextFieldError(val message: String? = null) : TextFieldState() {

        @Composable
        override fun getColors(): TextFieldColors {
            return TextFieldColors(
                textColor = CalbevanTheme.colors.content.primary,
                placeHolderColor = CalbevanTheme.colors.content.tertiary,
                captionColor = CalbevanTheme.colors.content.negative,
                borderColor = CalbevanTheme.colors.border.negative,
                backgroundColor = CalbevanTheme.colors.surface.negativeLight
            )
        }

        override fun toString() = TextFieldError::class.simpleName ?: ""
    }
}
