/*
 * Exposes a column-scoped composable lambda that renders the AddDiscount preview.
 */
package discount.ui.adddiscount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object AddDiscountComposables {

    val content: @Composable ColumnScope.() -> Unit = {
        with(AddDiscountPreview) { invoke() }
    }
}
