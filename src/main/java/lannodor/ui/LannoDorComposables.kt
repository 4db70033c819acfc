package lannodor.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas used by LannoDorContent.
 */
object LannoDorComposables {
    /**
     * Draws nothing.
     */
    val lannoDorLambda1: @Composable () -> Unit = {}
    /**
     * The LazyItemScope receiver lets this be passed as lazy-list item content.
     */
    val lannoDorLambda2: @Composable (LazyItemScope.() -> Unit) = {
        TitleSection()
    }
    val lannoDorLambda3: @Composable (LazyItemScope.() -> Unit) = {
        NormalDiscountCardLoading()
    }
}
