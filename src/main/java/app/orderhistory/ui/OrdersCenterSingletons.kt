/*
 * Holds six fixed composable lambdas for lazy list items: title sections, a spacer and loading
 * placeholders. Each one is a single instance owned by the object, so the same lambda is handed
 * over every time it is used as item content.
 */
package app.orderhistory.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GalrotixTheme

internal object OrdersCenterSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        TitleSection()
    }
    /**
     * Modifier.size applies the theme's padding24 to both width and height, so the spacer also
     * leaves a vertical gap.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(GalrotixTheme.paddings.padding24),
        )
    }
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        HistoryTitle()
    }
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        LoadingMoreIndicatorItem()
    }
    val lambda5: @Composable LazyItemScope.() -> Unit = {
        OrderHistoryLoading()
    }
    val lambda6: @Composable LazyItemScope.() -> Unit = {
        ActiveOrderLoading()
    }
}
