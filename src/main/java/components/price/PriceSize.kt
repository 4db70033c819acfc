package components.price

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import app.theme2.GalrotixTheme

/**
 * Size step of a price: the text styles of its digits and of its currency label. Kotlin form of
 * PriceSize.java, whose objects and composable getters Kotlin callers cannot use.
 */
@Immutable
sealed interface PriceSize {

    val digitsTextStyle: TextStyle
        @Composable get

    val currencyTextStyle: TextStyle
        @Composable get

    data object Medium : PriceSize {
        override val digitsTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.headline.small
        override val currencyTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.label.xSmall
    }

    data object SmallMedium : PriceSize {
        override val digitsTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.label.large
        override val currencyTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.label.xSmall
    }

    data object Small : PriceSize {
        override val digitsTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.label.medium
        override val currencyTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.label.xSmall
    }

    data object Tiny : PriceSize {
        override val digitsTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.body.small
        override val currencyTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.body.xSmall
    }

    /**
     * The one size whose currency label uses the same style as its digits.
     */
    data object Label : PriceSize {
        override val digitsTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.body.small
        override val currencyTextStyle: TextStyle
            @Composable get() = GalrotixTheme.typography.body.small
    }
}
