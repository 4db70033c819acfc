package discountcenter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by DiscountCenterContent.
 */
object DiscountCenterComposables {
    /**
     * Draws nothing.
     */
    val discountCenterLambda1: @Composable () -> Unit = {}
    /**
     * The LazyItemScope receiver lets this be passed as lazy-list item content.
     */
    val discountCenterLambda2: @Composable (LazyItemScope.() -> Unit) = {
        TitleSection()
    }
    val discountCenterLambda3: @Composable (LazyItemScope.() -> Unit) = {
        NormalDiscountCardLoading()
    }
}
