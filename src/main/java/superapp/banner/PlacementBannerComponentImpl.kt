/*
 * Shows the banners for one placement area as a horizontal carousel that snaps to each item, using
 * a PlacementBannerViewModel that Koin provides for that area. Content reads the view model state
 * and emits nothing when there are no banners. Otherwise it draws each banner through an injected
 * BannerItemContent. A LaunchedEffect reports the first visible banner as seen. Item callbacks
 * first report the click to the view model, then either navigate to an inbox message screen or
 * open the event's URL.
 */
package superapp.banner

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.State
import app.banner4.BannerEvent
import app.banner4.BannerItemContent
import app.banner4.BannerPlaceholder
import app.banner2.BannerPlacement
import app.theme2.GalrotixTheme as AppTheme2
import app.ride.navigation.LocalSollafenNavigator
import app.view.util.openUrl
import compose.extension.HorizontalScrollPriority
import compose.extension.state
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.passenger.domain.util.SollafenScreen

class PlacementBannerComponentImpl : BannerPlaceholder {
    companion object {
        /**
         * parametersOf hands the area to Koin, which passes it into the view model's constructor.
         */
        private fun createParams(area: BannerPlacement) = parametersOf(area)

        private fun getBannerState(
            state: State<PlacementBannerViewModel.State>,
        ) = state.value
    }

    @Composable
    override fun Content(
        area: BannerPlacement,
        modifier: Modifier
    ) {
        // Putting the area in the key gives each placement its own view model instance, so two
        // areas on one screen keep separate state.
        val viewModel =
            koinViewModel<PlacementBannerViewModel>(
                key = "PlacementBanner_$area",
                parameters = { createParams(area) },
            )
        val state = getBannerState(viewModel.state())
        // With an empty list, no row is drawn and no seen events are sent.
        if (state.banners.isEmpty()) return
        val lazyListState =
            rememberLazyListState()
        val bannerItemContent = koinInject<BannerItemContent>()
        val navigator = LocalSollafenNavigator.current
        val context = LocalContext.current

        // Reports the banner that becomes the first visible item as seen.
        LaunchedEffect(lazyListState, state.banners) {
            // snapshotFlow emits the current index at once, so the first banner counts as seen on
            // display. distinctUntilChanged sends one event per change of first item rather than
            // per scroll frame. The effect restarts when the banner list changes, which reports
            // the first item again.
            snapshotFlow { lazyListState.firstVisibleItemIndex }
                .distinctUntilChanged()
                .collect { firstVisibleItem ->
                    val banner =
                        state.banners.getOrNull(firstVisibleItem) ?: return@collect
                    viewModel.onBannerSeen(
                        BannerEvent(
                            type = viewModel.bannerType,
                            value = banner.id,
                        ),
                    )
                }
        }

        HorizontalScrollPriority(modifier) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val paddingPx = AppTheme2.paddings.padding16
                val itemWidth =
                    remember(maxWidth, paddingPx) {
                        // One banner spans the width between the side paddings. For example, with
                        // maxWidth 360.dp and padding16 at 16.dp, each item is 328.dp wide, and
                        // the next banner peeks in after the spacing.
                        maxWidth - paddingPx * 2
                    }

                // The snap fling behaviour stops scrolling on item boundaries, so one banner
                // settles in view at a time.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = lazyListState,
                    horizontalArrangement = Arrangement.spacedBy(AppTheme2.paddings.padding8),
                    flingBehavior = rememberSnapFlingBehavior(lazyListState),
                    contentPadding = PaddingValues(horizontal = paddingPx),
                ) {
                    // Banner ids must be unique, since LazyRow rejects duplicate keys. The ids
                    // also keep item state stable across list updates.
                    items(
                        items = state.banners,
                        key = { it.id },
                        contentType = { "banner" },
                    ) { banner ->
                        val onBannerClick =
                            remember(viewModel, navigator) {
                                { event: BannerEvent ->
                                    viewModel.onBannerClicked(event)
                                    // The event value is used as the inbox message id for the
                                    // detail screen.
                                    navigator.navigateToScreen(SollafenScreen.Menu.InboxMessageDetails(event.value))
                                }
                            }
                        // A link tap also records a click on the whole banner by its id, so it
                        // counts both as a banner click and as a link click. The lambda is
                        // remembered per banner so that it captures the right id.
                        val onBannerLinkClick =
                            remember(viewModel, banner, context) {
                                { event: BannerEvent ->
                                    viewModel.onBannerClicked(BannerEvent(viewModel.bannerType, banner.id))
                                    viewModel.onBannerLinkClicked(event)
                                    openUrl(context, event.value)
                                }
                            }
                        // Nothing happens when seen tracking finishes, because seen events come
                        // from the scroll effect above.
                        val onBannerSeenFinished: (BannerEvent) -> Unit = remember { { _ -> } }

                        // The fixed item width comes from the calculation above, and no extra
                        // action content is supplied.
                        bannerItemContent.Content(
                            banner = banner,
                            onBannerClick = onBannerClick,
                            onBannerLinkClick = onBannerLinkClick,
                            onBannerSeenFinished = onBannerSeenFinished,
                            modifier = Modifier.width(itemWidth),
                            bannerType = viewModel.bannerType,
                            actionContent = {},
                        )
                    }
                }
            }
        }
    }
}
