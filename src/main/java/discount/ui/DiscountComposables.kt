/*
 * Stores DiscountImage as a composable lambda that takes an image URL.
 */
package discount.ui

import androidx.compose.runtime.Composable

object DiscountComposables {
    val discountLambda: @Composable (String) -> Unit = { imageUrl ->
        DiscountImage(imageUrl)
    }
}
