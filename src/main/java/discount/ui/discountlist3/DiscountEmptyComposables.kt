/*
 * Holds one composable lambda, built once as a property, that places DiscountEmpty inside a Column
 * with the default Modifier, top arrangement and start alignment.
 */
package discount.ui.discountlist3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Content that DiscountEmptyPreview shows inside PassengerPreviewTheme.
internal object DiscountEmptyComposables {
    /**
     * The ColumnScope receiver means this lambda needs a Column-like scope to be invoked, but its
     * body ignores that receiver and lays out its own Column.
     */
    internal val emptyPreviewLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // DiscountEmpty gets its default Modifier here, so only its own inner fill, background
            // and padding shape the result.
            DiscountEmpty()
        }
    }
}
