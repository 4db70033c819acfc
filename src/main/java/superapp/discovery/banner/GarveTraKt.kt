package superapp.discovery.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.promo.SectionContent
import app.promo.SectionUiModel
import app.promo.ui.PromoItemLoading
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.view.util.openUrl
import discovery.ui.viewmodel.DiscoveryViewModel
import garvetra.ui.PromotionSectionContent

@Composable
fun DiscoveryPromotionSectionItem(
  section: SectionUiModel,
  sectionIndex: Int,
  discoveryViewModel: DiscoveryViewModel,
) {
  // Read here because composition locals can't be read inside the click lambda; onShowAllClick
  // needs it to open the show-all URL.
  val context = LocalContext.current
  // Loading and Idle show a placeholder, while Failure renders nothing, so the section disappears.
  when (val state = section.content) {
    is Loading,
    is Idle -> PromoItemLoading()
    is Failure -> {}
    is Success -> {
      // Success data that isn't promo content also renders nothing, the same as Failure.
      val garveTra = (state.data as? SectionContent.Promo)?.section ?: return
      // Every callback logs with this sectionIndex and the section's provider; item and show-all
      // clicks share promoItemClick, told apart only by itemButtonName.
      PromotionSectionContent(
        section = garveTra,
        onTotalPromoItemChange = { promoId, title ->
          discoveryViewModel.promoDiscoverySectionViewLog(
            promoId = promoId,
            sectionIndex = sectionIndex,
            promotionTitle = title,
            provider = garveTra.provider,
          )
        },
        onItemClick = { promoId, itemId, itemIndex ->
          discoveryViewModel.promoItemClick(
            promoId = promoId,
            itemTitle = itemId,
            itemIndex = itemIndex,
            itemButtonName = "item",
            sectionIndex = sectionIndex,
            promotionTitle = garveTra.title,
            provider = garveTra.provider,
          )
        },
        onShowAllClick = { promoId, itemId, showAllTarget, itemIndex ->
          discoveryViewModel.promoItemClick(
            promoId = promoId,
            itemTitle = itemId,
            itemIndex = itemIndex,
            itemButtonName = "show_all",
            sectionIndex = sectionIndex,
            promotionTitle = garveTra.title,
            provider = garveTra.provider,
          )

          // Navigate to Url
          showAllTarget?.let { context.openUrl(it) }
        },
        onItemsLazyListScrollEnd = { itemIndex, promoId ->
          discoveryViewModel.garveTraScrolledLog(
            promoId = promoId,
            sectionIndex = sectionIndex,
            itemIndex = itemIndex,
            provider = garveTra.provider,
          )
        },
        onPromoItemChange = { itemId, promoId, itemIndex ->
          discoveryViewModel.promoDiscoveryItemViewLog(
            promoId = promoId,
            itemId = itemId,
            sectionIndex = sectionIndex,
            itemIndex = itemIndex,
            provider = garveTra.provider,
          )
        },
      )
    }
  }
}
