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
import promo.ui.PromotionSectionContent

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
      val promo = (state.data as? SectionContent.Promo)?.section ?: return
      // Every callback logs with this sectionIndex as the rank; item and show-all clicks share
      // promoItemClick, told apart only by type.
      PromotionSectionContent(
        data = promo,
        promoViewed = { promoId, title ->
          discoveryViewModel.promoDiscoverySectionViewLog(
            id = promoId,
            rank = sectionIndex,
            title = title,
          )
        },
        itemClick = { promoId, itemId, itemIndex ->
          discoveryViewModel.promoItemClick(
            promoId = promoId,
            itemId = itemId,
            rank = sectionIndex,
            type = "item",
            position = itemIndex,
            title = promo.title,
          )
        },
        showMoreSectionClicked = { promoId, itemId, showAllTarget, itemIndex ->
          discoveryViewModel.promoItemClick(
            promoId = promoId,
            itemId = itemId,
            rank = sectionIndex,
            type = "show_all",
            position = itemIndex,
            title = promo.title,
          )

          // Navigate to Url
          openUrl(context, showAllTarget)
        },
        itemsScrolled = { itemIndex, promoId ->
          discoveryViewModel.promoScrolledLog(
            promoId = promoId,
            rank = sectionIndex,
            position = itemIndex,
            title = promo.title,
          )
        },
        itemViewed = { promoId, itemId, itemIndex ->
          discoveryViewModel.promoDiscoveryItemViewLog(
            promoId = promoId,
            itemId = itemId,
            rank = sectionIndex,
            position = itemIndex,
            title = promo.title,
          )
        },
      )
    }
  }
}
