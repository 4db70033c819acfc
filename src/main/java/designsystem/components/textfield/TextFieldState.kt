/*
 * Models the states a text field can be in: Enabled, TextFieldError with an optional message, and
 * Disabled. Each state builds its own TextFieldColors2 from the current theme every time colors is
 * read. Only Enabled sets a separate focused background; the other two reuse backgroundColor for
 * it. Every state's toString returns just its class's simple name.
 */
package designsystem.components.textfield

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GalrotixTheme as AppTheme2
import taxi.tap30.passenger.compose.designsystem.R

sealed class TextFieldState {
    /**
     * Because the getter is composable, colors can only be read during composition, and it always
     * reflects the theme in effect at that point.
     */
    @get:Composable
    internal abstract val colors: TextFieldColors2
    object Enabled : TextFieldState() {
        override val colors: TextFieldColors2
            @Composable get() = TextFieldColors2(
                textColor = AppTheme2.colors.content.primary,
                placeHolderColor = AppTheme2.colors.content.tertiary,
                captionColor = AppTheme2.colors.content.tertiary,
                borderColor = Color.Transparent,
                backgroundColor = AppTheme2.colors.surface.tertiary,
                focusedBackgroundColor=AppTheme2.colors.surface.secondary
            )

        override fun toString(): String {
            return this::class.simpleName.orEmpty()
        }
    }

    /**
     * message defaults to null, so an error state can be shown without any caption text.
     */
    data class TextFieldError(val message: String? = null) : TextFieldState() {
        override val colors: TextFieldColors2
            @Composable get() = TextFieldColors2(
                textColor = AppTheme2.colors.content.primary,
                placeHolderColor = AppTheme2.colors.content.tertiary,
                captionColor = AppTheme2.colors.content.negative,
                borderColor = AppTheme2.colors.border.negative,
                backgroundColor = AppTheme2.colors.surface.negativeLight
            )

        /**
         * Returns just "TextFieldError" and leaves out message, even though the data class still
         * compares message in equals.
         */
        override fun toString(): String {
            return this::class.simpleName.orEmpty()
        }

        companion object {
            /**
             * Needs a Context to resolve the string resource, so it cannot be called where no
             * Context is at hand.
             */
            fun getRequiredFieldError(context: Context): TextFieldError {
                return TextFieldError(
                    context.getString(R.string.empty_error_text_field)
                )
            }
        }
    }

    object Disabled : TextFieldState() {
        override val colors: TextFieldColors2
            @Composable get() = TextFieldColors2(
                textColor = AppTheme2.colors.content.disable,
                placeHolderColor = AppTheme2.colors.content.disable,
                captionColor = AppTheme2.colors.content.disable,
                borderColor = Color.Transparent,
                backgroundColor = AppTheme2.colors.surface.disable
            )

        override fun toString(): String {
            return this::class.simpleName.orEmpty()
        }
    }
}
