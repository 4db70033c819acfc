package components.price

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.compose.designsystem.R

/**
 * Each variant fixes the string resource, color and decoration used to draw a price.
 */
@Immutable
sealed interface PriceType {

    /**
     * the way of showing price text
     */
    val priceResource: Int

    /**
     * the way of showing price color based on given color or system default color
     */
    @Composable
    fun getColor(): Color

    /**
     * decoration applied to the price text, for example line-through when disabled
     */
    @Composable
    fun textDecoration(): TextDecoration?

    data class Default(val customColor: Color? = null) : PriceType {
        // Default and Disabled share the same resource and differ only in color and decoration.
        override val priceResource: Int
            get() = R.string.default_price

        // A null customColor falls back to the theme's primary content color.
        @Composable
        override fun getColor(): Color = customColor ?: GalrotixTheme.colors.content.primary

        @Composable
        override fun textDecoration(): TextDecoration? = null
    }

    data object Disabled : PriceType {
        override val priceResource: Int
            get() = R.string.default_price

        @Composable
        override fun getColor(): Color = GalrotixTheme.colors.content.disable

        /**
         * A disabled price is struck through as well as greyed.
         */
        @Composable
        override fun textDecoration(): TextDecoration = TextDecoration.LineThrough
    }

    data object Discount : PriceType {
        override val priceResource: Int
            get() = R.string.discount_price

        @Composable
        override fun getColor(): Color = GalrotixTheme.colors.content.positive

        @Composable
        override fun textDecoration(): TextDecoration? = null
    }
}
