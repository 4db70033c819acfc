/*
 * Provides two lazy-list item lambdas for the bottom section: one wraps a SinglePromo in a raised
 * box, and the other shows a BottomCarouselBanner with an empty Modifier.
 */
package superapp.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex
import superapp.ui.BottomCarouselBanner
import promo.ui.SinglePromo

internal object SuperAppBottomSectionComposables {

    val bottomSectionItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .zIndex(10f)
                .graphicsLayer()
        ) {
            SinglePromo()
        }
    }

    val bottomCarousel: @Composable LazyItemScope.() -> Unit = {
        BottomCarouselBanner(
            modifier = Modifier
        )
    }

}
