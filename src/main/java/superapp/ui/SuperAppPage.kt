/*
 * Builds the super app home screen and picks one of two layouts by a flag. SuperAppPage takes
 * screen state and callbacks from its caller, gets four view models from Koin, and passes their
 * state and wrapped handlers to NewSuperAppContent or OldSuperAppContent. Partner-app and VPM
 * clicks are reported to their view model before the item's link opens through the Android
 * context. Seen-item tracking is reset when the page leaves composition.
 */
package superapp.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import stateful.state

import servicegrid.ExpandedGrid

import datastate.DataState

import theme.PassengerOldPreviewTheme

import services.ServicesUiState

import discovery.ui.DiscoveryViewModel

import taxi.tap30.passenger.data.Banner

import navigation.localNavigation

import service.ServiceItem

import partnerapps.PackageValue

import bannerposition.BannerPosition

import banner.BannerContent

import banner.BannerItem

import location.SelectedLocation

import browser.openUrl

import vpm.SuperAppVpmViewModel

/**
 * Injects BannerContent from Koin and draws it in the bottom banner position, adding 8dp of
 * vertical padding after the caller's modifier.
 */
@Composable
fun BottomCarouselBanner(
    modifier: Modifier = Modifier,
) {
    koinInject<BannerContent>().Content(
        BannerPosition.BOTTOM_BANNER,
        modifier.padding(vertical = 8.dp),
    )
}

/**
 * Some parameters reach only one layout. The top banner, its height, isLoading, the banner
 * callbacks and setTopBannerOptimisticHeight go only to the old content. Search clicks, offline
 * state, the location chip and location selection go only to the new content.
 */
@Composable
fun SuperAppPage(
    serviceGrid: DataState<ExpandedGrid>,
    superAppTopBanner: DataState<Banner>,
    topBannerHeight: Int,
    verticalScrollState: LazyListState,
    isLoading: Boolean,
    onBannerClicked: (BannerItem) -> Unit,
    onBannerLinkClicked: (BannerItem) -> Unit,
    onBannerSeen: (BannerItem) -> Unit,
    onSearchClick: () -> Unit,
    onServiceCardClick: (ServiceItem, String) -> Unit,
    onServiceCardView: (String, String, Boolean) -> Unit,
    setTopBannerOptimisticHeight: (Int) -> Unit,
    isVpmEnabled: Boolean,
    isSearchEnabled: Boolean = false,
    isHighlightVisible: Boolean,
    isOffline: Boolean,
    showLocationChip: Boolean,
    selectedLocation: SelectedLocation?,
    onLocationSelectorClick: () -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
) {
    val context: Context = LocalContext.current
    val superAppVM = koinViewModel<DiscoveryViewModel>()
    // Each state is read through a property delegate, so every access here gets the current value.
    val superAppState by superAppVM.state()
    val vpmPartnerApps = koinViewModel<PackageValue>()
    val vpmPartnerAppsState by vpmPartnerApps.state()
    val superAppBnplVM = koinViewModel<ServicesUiState>()
    val lanleLor = koinViewModel<SuperAppVpmViewModel>()
    val vpmState by lanleLor.state()

    // Resets the seen items of both view models when the page leaves composition.
    DisposableEffect(Unit) {
        // Both resets run together, so the main and services view models start seen tracking
        // afresh on the next visit.
        onDispose {
            superAppVM.resetSeenItems()
            superAppBnplVM.resetSeenItems()
        }
    }

    // Both branches get superAppVM, serviceGrid and the partner apps. The last argument to
    // itemViewed and itemClicked matches the flag: true here and false in the old layout.
    when (isVpmEnabled) {
        true -> {
            NewSuperAppContent(
                superAppVM,
                superAppState,
                serviceGrid,
                isHighlightVisible,
                isOffline,
                showLocationChip,
                selectedLocation,
                verticalScrollState,
                onSearchClick,
                onLocationSelectorClick,
                onServiceCardClick,
                onServiceCardView,
                vpmPartnerAppsState.partnerAppItems,
                { item, index ->
                    vpmPartnerApps.itemViewed(item, index, true)
                },
                { item, index ->
                    vpmPartnerApps.itemClicked(item, index, true)
                    // The click is recorded before the partner app's ctaLink is opened.
                    context.openUrl(item.ctaLink)
                },
                vpmState.lanleLor,
                lanleLor::sectionViewed,
                lanleLor::itemViewed,
                { vpm, item, index ->
                    lanleLor.itemClicked(vpm, item, index)
                    // VPM items open their cta field, not ctaLink as partner apps do.
                    context.openUrl(item.cta)
                },
                { vpm, cta ->
                    lanleLor.ctaClicked(vpm)
                    // ctaClicked gets only the vpm, so the link to open comes in as its own
                    // argument.
                    context.openUrl(cta)
                },
                modifier,
                bottomPadding,
                isSearchEnabled,
            )
        }

        false -> {
            // Arguments are positional and ordered differently from the new branch, for example
            // isHighlightVisible before serviceGrid. They must follow OldSuperAppContent's
            // parameter order.
            OldSuperAppContent(
                superAppVM,
                superAppState,
                isHighlightVisible,
                serviceGrid,
                superAppTopBanner,
                topBannerHeight,
                verticalScrollState,
                isLoading,
                onBannerClicked,
                onBannerLinkClicked,
                onBannerSeen,
                onServiceCardClick,
                onServiceCardView,
                vpmPartnerAppsState.partnerAppItems,
                { item, index ->
                    vpmPartnerApps.itemViewed(item, index, false)
                },
                { item, index ->
                    vpmPartnerApps.itemClicked(item, index, false)
                    context.openUrl(item.ctaLink)
                },
                setTopBannerOptimisticHeight,
                modifier,
                bottomPadding,
                isSearchEnabled,
            )
        }
    }
}

@Composable
fun SuperAppPreview() {
    // Applies PassengerOldPreviewTheme with localNavigation to an empty body.
    PassengerOldPreviewTheme(localNavigation) {
    }
}
