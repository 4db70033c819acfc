/*
 * Drives a single banner placement. On creation it subscribes to the repository's banner stream
 * for its area, and BannerStateCollector writes each emission into state. UI callbacks forward
 * click, link-click and seen events to the event logger. For clicks and views, it also finds the
 * banner by id in the current state and reports it to the analytics tracker with its 1-based
 * position.
 */
package superapp.banner

import app.banner2.BannerPlacement
import app.banner2.BannerRepository
import app.banner4.BannerClickLogger
import app.banner4.BannerEvent
import app.banner4.BannerEventType
import app.banner4.BannerPlacement as BannerType
import app.dispatch.CoroutineDispatcherProvider
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import taxi.tap30.passenger.data.Banner
import app.architecture.StatefulFlowViewModel

internal class PlacementBannerViewModel(
    private val area: BannerPlacement,
    private val bannersRepository: BannerRepository,
    private val sendBannerEventUseCase: BannerClickLogger,
    private val logPlacementBannerPromotionUseCase: BannerAnalyticsTracker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<PlacementBannerViewModel.State>(State(), coroutineDispatcherProvider) {

    /**
     * This is evaluated at construction, so an area outside these four makes creating the view
     * model throw IllegalStateException before collection starts.
     */
    val bannerType: BannerType = when (area) {
        BannerPlacement.ORDERS_BANNER_DEFAULT -> BannerType.OrdersBanner
        BannerPlacement.DISCOUNT_CENTER_BANNER_DEFAULT -> BannerType.LannoDorBanner
        BannerPlacement.INBOX_BANNER_DEFAULT -> BannerType.InboxBanner
        BannerPlacement.LOYALTY_CLUB_BANNER_DEFAULT -> BannerType.LoyaltyStorePlacementBanner
        else -> error("Unsupported banner placement: $area")
    }

    init {
        // Property initializers run before this init block, so bannerType is already set when
        // collection begins.
        launch {
            bannersRepository
                .getBannerState(area)
                .collect(BannerStateCollector(viewModel = this@PlacementBannerViewModel))
        }
    }

    fun onBannerClicked(event: BannerEvent) {
        sendBannerEventUseCase.execute(event, BannerEventType.Clicked)

        // If no banner's id equals event.value, analytics is skipped, though the event was already
        // logged; a match at index 0 is reported as position 1.
        val index = currentState.banners.indexOfFirst { it.id == event.value }.takeIf { it >= 0 } ?: return
        logPlacementBannerPromotionUseCase.clicked(
            area = area,
            banner = currentState.banners[index],
            position = index + 1,
        )
    }

    fun onBannerLinkClicked(event: BannerEvent) {
        sendBannerEventUseCase.execute(event, BannerEventType.LinkClicked)
    }

    fun onBannerSeen(event: BannerEvent) {
        sendBannerEventUseCase.execute(event, BannerEventType.Seen)

        val index = currentState.banners.indexOfFirst { it.id == event.value }.takeIf { it >= 0 } ?: return
        logPlacementBannerPromotionUseCase.viewed(
            area = area,
            banner = currentState.banners[index],
            position = index + 1,
        )
    }

    data class State(val banners: ImmutableList<Banner> = persistentListOf())
}
