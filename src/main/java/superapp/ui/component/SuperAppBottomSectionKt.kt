/*
 * Adds the lower part of a lazy list, either the discovery screen's sections or two keyed items,
 * chosen by the discovery flag. The promotion flag only matters on the discovery path.
 */
package superapp.ui.component

import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.collections.immutable.ImmutableList
import app.resource.Resource
import app.promo.SectionUiModel
import discovery.ui.viewmodel.DiscoveryViewModel
import superapp.discovery.banner.discoveryScreen

fun LazyListScope.superAppBottomSection(
    isDiscoveryScreenEnabled: Boolean,
    isPromotionVisible: Boolean,
    discoveryState: Resource<ImmutableList<SectionUiModel>>,
    discoveryViewModel: DiscoveryViewModel
) {
    if (isDiscoveryScreenEnabled) {
        discoveryScreen(
            topOfScreen = isPromotionVisible,
            sections = discoveryState,
            viewModel = discoveryViewModel
        )
    } else {
        // Keys must stay unique in the whole list, since Compose throws on duplicate keys.
        item(key = "Promotion") {
        }
        item(key = "BottomCarouselBanner") {
        }
    }
}
