/*
 * Defines the states a payment row can be in, and each variant supplies its own leading-area
 * background, icon, icon tint and optional primary-button title. Callers can read these values
 * from the state without branching on which variant it is. The colour and icon getters read the
 * theme and remember vector painters, so they must be called during composition; the button-title
 * lookup is a plain function. Only Insufficient carries data, and every other variant is a
 * singleton whose button title is always null.
 */
package galrotix.payment.row

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.architecture.StringResource
import app.text3.ColorPalette
import app.theme2.GalrotixTheme

/**
 * Tells Compose that instances do not change after construction; Insufficient keeps this by
 * holding only a val.
 */
@Immutable
sealed interface PaymentRowState {
    /**
     * A null result means the row shows no button title; hideTitle only changes the result for
     * Insufficient.
     */
    fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource?

    @Composable
    fun leadingBackground(): Color

    /**
     * Returns null for Pending and Loading, so callers must handle a row with no icon.
     */
    @Composable
    fun leadingIcon(): Painter?

    @Composable
    fun leadingIconTint(): Color

    data object Pending : PaymentRowState {
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? = null

        @Composable
        override fun leadingBackground(): Color = GalrotixTheme.colors.surface.accentLight

        @Composable
        override fun leadingIcon(): Painter? = null

        @Composable
        override fun leadingIconTint(): Color = GalrotixTheme.colors.content.accent
    }

    /**
     * The tint matches the background colour, and there is no icon to draw.
     */
    data object Loading : PaymentRowState {
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? = null

        @Composable
        override fun leadingBackground(): Color = ColorPalette.gray100

        @Composable
        override fun leadingIcon(): Painter? = null

        @Composable
        override fun leadingIconTint(): Color = ColorPalette.gray100
    }

    /**
     * Bnpl and Cash use the same background and tint and differ only in their icon.
     */
    data object Bnpl : PaymentRowState {
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? = null

        @Composable
        override fun leadingBackground(): Color = ColorPalette.gray50

        @Composable
        override fun leadingIcon(): Painter? = rememberVectorPainter(GalrotixTheme.icons.filled.card)

        @Composable
        override fun leadingIconTint(): Color = GalrotixTheme.colors.content.primary
    }

    data object Sufficient : PaymentRowState {
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? = null

        @Composable
        override fun leadingBackground(): Color = ColorPalette.green50

        @Composable
        override fun leadingIcon(): Painter? = rememberVectorPainter(GalrotixTheme.icons.filled.tick)

        @Composable
        override fun leadingIconTint(): Color = ColorPalette.green400
    }

    /**
     * Uses the same red colours as Insufficient but shows the info icon and never has a button
     * title.
     */
    data object InsufficientLight : PaymentRowState {
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? = null

        @Composable
        override fun leadingBackground(): Color = ColorPalette.red50

        @Composable
        override fun leadingIcon(): Painter? = rememberVectorPainter(GalrotixTheme.icons.filled.info)

        @Composable
        override fun leadingIconTint(): Color = ColorPalette.red400
    }

    data class Insufficient(val buttonTitle: StringResource?) : PaymentRowState {
        /**
         * For example, with hideTitle true the result is null; with false it is buttonTitle, which
         * can itself be null.
         */
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? {
            return if (hideTitle) null else buttonTitle
        }

        @Composable
        override fun leadingBackground(): Color = ColorPalette.red50

        @Composable
        override fun leadingIcon(): Painter? = rememberVectorPainter(GalrotixTheme.icons.filled.warn1)

        @Composable
        override fun leadingIconTint(): Color = ColorPalette.red400
    }

    data object Cash : PaymentRowState {
        override fun getPrimaryButtonTitle(hideTitle: Boolean): StringResource? = null

        @Composable
        override fun leadingBackground(): Color = ColorPalette.gray50

        @Composable
        override fun leadingIcon(): Painter? = rememberVectorPainter(GalrotixTheme.icons.filled.tip)

        @Composable
        override fun leadingIconTint(): Color = GalrotixTheme.colors.content.primary
    }
}
