/*
 * Shows the banners for one placement. Each placement gets its own CarouselBannersViewModel from
 * Koin, and its state supplies the banners. The view model's scroll flow and callbacks are handed
 * to the list to track scrolling. A click asks the view model for a BannerAction, which is then
 * carried out here, either by navigating to an inbox message or by opening a link.
 */
package superapp.banners

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.banner2.BannerPlacement
import app.banner4.BannerSection
import app.designsystem.extension.LocalActivity
import app.ride.navigation.LocalSollafenNavigator
import app.view.util.openUrl
import compose.extension.state
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import superapp.banner.classic.CarouselClassicBanner
import superapp.banner.classic.SuperAppTopBannerContent
import taxi.tap30.passenger.domain.util.SollafenScreen

class BannerComponentImp : BannerSection {

    @Composable
    override fun Content(area: BannerPlacement, modifier: Modifier) {
        // One view model per banner area.
        val viewModelKey = remember(area) { "BannersViewModel_${area.name}" }
        val bannersViewModel = koinViewModel<CarouselBannersViewModel>(
            key = viewModelKey,
            parameters = remember(area) { { parametersOf(area) } },
        )

        val bannersState by bannersViewModel.state()

        // The carousel scrolls this state, and the click handler falls back to its first visible
        // index.
        val listState = rememberLazyListState()
        val activity = LocalActivity.current
        val navigator = LocalSollafenNavigator.current
        val context = LocalContext.current

        // The view model decides the click action; it is performed here.
        val onBannerClick: (Banner2) -> Unit = remember(activity, context, listState, bannersViewModel) {
            { banner ->
                val action = bannersViewModel.makeBannerClickAction(
                    banner,
                    bannersState.banners.data?.indexOf(banner) ?: listState.firstVisibleItemIndex,
                )
                // The position sent with a click is the banner's index in the loaded list. When no
                // data is loaded, the first visible item index is sent instead.
                when (action) {
                    is BannerAction.OpenInboxMessage -> {
                        navigator.navigateToScreen(SollafenScreen.Menu.InboxMessageDetails(action.id))
                    }
                    is BannerAction.OpenUrl -> openUrl(context, action.url)
                }
            }
        }

        // TOP_BANNER gets the whole banners wrapper even when it has no data. Every other area
        // uses the classic carousel.
        if (area == BannerPlacement.TOP_BANNER) {
            SuperAppTopBannerContent(
                banners = bannersState.banners,
                listState = listState,
                listScrollFlow = bannersViewModel.listScrollFlow,
                listScrollingChanged = bannersViewModel::listScrollingChanged,
                listScrolledTo = bannersViewModel::listScrolledTo,
                onBannerClick = onBannerClick,
                modifier = modifier
            )
        } else {
            // For the other areas, nothing is drawn when there is no data or the list is empty.
            val bannerItems = bannersState.banners.data ?: return
            if (bannerItems.isEmpty()) return
            CarouselClassicBanner(
                modifier = modifier,
                banners = bannerItems,
                listState = listState,
                listScrollFlow = bannersViewModel.listScrollFlow,
                listScrollingChanged = bannersViewModel::listScrollingChanged,
                listScrolledTo = bannersViewModel::listScrolledTo,
                itemClick = onBannerClick,
            )
        }
    }
}
