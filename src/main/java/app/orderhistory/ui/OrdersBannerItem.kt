/*
 * Lazy list item that shows the default orders banner placement through the banner placeholder,
 * padded vertically by the theme.
 */
package app.orderhistory.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner2.BannerPlacement
import app.banner4.BannerPlaceholder
import app.theme2.GalrotixTheme

class OrdersBannerItem(
    private val bannerPlaceholder: BannerPlaceholder,
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The placeholder decides what is drawn, and this item only fixes the placement and the
        // spacing.
        bannerPlaceholder.Content(
            placement = BannerPlacement.ORDERS_BANNER_DEFAULT,
            modifier = Modifier.padding(vertical = GalrotixTheme.paddings.padding8)
        )
    }
}
