/*
 * Renders the super app home page. It resolves five view models from Koin against the current
 * ViewModelStoreOwner and reads state from three of them (discovery, partner apps, VPM). It then
 * hands that state, the caller's parameters and click or view callbacks to either the new or the
 * old content layout, depending on useNewLayout. A DisposableEffect tells the service grid view
 * model when the page enters and leaves composition, and clears seen-item tracking when it leaves.
 * Partner app and VPM clicks are reported to their view model first, and only then is the item's
 * link opened.
 */
package superapp.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.banner2.BannerPlacement
import app.banner4.BannerEvent
import app.banner4.BannerSection
import app.superapp.viewmodel.SuperAppViewModel
import app.superapp.viewmodel.ServiceGridViewModel
import app.tile.ServiceGridUiModel
import app.theme2.LocalNavigation
import app.ui.theme.PassengerOldPreviewTheme
import app.view.util.openUrl
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import compose.extension.state
import discovery.ui.viewmodel.DiscoveryViewModel
import app.resource.Resource
import partnerapps.ui.PartnerAppsViewModel
import promo.ui.DeliverToSuggestionUiModel
import app.superservice.ServiceCardClickParams
import superapp.vpm.ui.VpmViewModel
import taxi.tap30.passenger.data.Banner

/**
 * Only some parameters reach each layout. The banner callbacks, superAppTopBanner,
 * topBannerHeight, showLocation and setTopBannerOptimisticHeight go only to the old layout.
 * onSearchClick, deliverToSuggestion and onLocationSelectorClick go only to the new layout.
 */
@SuppressLint("RememberReturnType")
@Composable
fun SuperAppPage(
    serviceGrid: Resource<ServiceGridUiModel>,
    superAppTopBanner: Resource<Banner>,
    topBannerHeight: Int,
    verticalScrollState: LazyListState,
    showLocation: Boolean,
    onBannerClicked: (BannerEvent) -> Unit,
    onBannerLinkClicked: (BannerEvent) -> Unit,
    onBannerSeen: (BannerEvent) -> Unit,
    onSearchClick: () -> Unit,
    onServiceCardClick: (ServiceCardClickParams, String) -> Unit,
    onServiceCardView: (String?, String?, Boolean) -> Unit,
    setTopBannerOptimisticHeight: (Int) -> Unit,
    useNewLayout: Boolean,
    showTopBar: Boolean = false,
    isUserLoggedIn: Boolean,
    showBanner: Boolean,
    showServiceGrid: Boolean,
    deliverToSuggestion: DeliverToSuggestionUiModel?,
    onLocationSelectorClick: () -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 0.dp,
) {
    // Captured once here so the click lambdas below can open URLs without reading the composition
    // local inside a callback.
    val context = LocalContext.current

    // Each view model is resolved from Koin against the current ViewModelStoreOwner
    val discoveryStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The arguments pass no key, no qualifier and no parameters. The view model store therefore
    // keeps one instance per class and returns that same instance on every recomposition.
    val discoveryViewModel: DiscoveryViewModel = resolveViewModel(
        DiscoveryViewModel::class,
        discoveryStoreOwner.viewModelStore,
        null,
        defaultExtras(discoveryStoreOwner),
        null,
        currentKoinScope(),
        null,
    )
    // Reading through the delegate makes this composable recompose whenever the discovery state
    // changes.
    val discoveryUiState by discoveryViewModel.state()

    // Each owner lookup reads the same composition local, so every view model here lives in the
    // same store. If no owner is provided, checkNotNull throws IllegalStateException with this
    // message.
    val partnerAppsStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val partnerAppsViewModel: PartnerAppsViewModel = resolveViewModel(
        PartnerAppsViewModel::class,
        partnerAppsStoreOwner.viewModelStore,
        null,
        defaultExtras(partnerAppsStoreOwner),
        null,
        currentKoinScope(),
        null,
    )
    val partnerAppsUiState by partnerAppsViewModel.state()

    val superAppStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Its state is not read on this page. It is used only to reset seen items when the page leaves
    // composition.
    val superAppViewModel: SuperAppViewModel = resolveViewModel(
        SuperAppViewModel::class,
        superAppStoreOwner.viewModelStore,
        null,
        defaultExtras(superAppStoreOwner),
        null,
        currentKoinScope(),
        null,
    )

    // Resolved from the super app owner's store. Only its screen-on and screen-off calls are made
    // here, and none of its state is read.
    val serviceGridViewModel: ServiceGridViewModel = resolveViewModel(ServiceGridViewModel::class, superAppStoreOwner.viewModelStore, null, defaultExtras(superAppStoreOwner), null, currentKoinScope(), null)

    val vpmStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val vpmViewModel: VpmViewModel = resolveViewModel(
        VpmViewModel::class,
        vpmStoreOwner.viewModelStore,
        null,
        defaultExtras(vpmStoreOwner),
        null,
        currentKoinScope(),
        null,
    )
    val vpmUiState by vpmViewModel.state()

    // The Unit key makes the effect run once when the page enters composition and dispose once
    // when it leaves. It does not restart on recomposition.
    DisposableEffect(Unit) {
        // This screen-on call is paired with the screen-off call in onDispose, so every entry into
        // composition is matched by exactly one exit.
        serviceGridViewModel.superAppPageScreenOn()
        onDispose {
            // Seen-item tracking for discovery and super app is cleared on every exit from the
            // page, before the service grid is told the screen is off.
            discoveryViewModel.resetSeenItems()
            superAppViewModel.resetSeenItems()
            serviceGridViewModel.superAppPageScreenOff()
        }
    }

    // Both branches share the discovery view model, its state, the service grid resource, the
    // service card callbacks and the partner app items. Only the new branch adds the VPM section.
    if (useNewLayout) {
        // Partner app view and click events from this layout pass showBalance = true. The old
        // layout passes false for the same events.
        NewSuperAppContent(
            discoveryViewModel = discoveryViewModel,
            discoveryState = discoveryUiState,
            modifier = modifier,
            serviceGrid = serviceGrid,
            showBottomSectionOnly = showServiceGrid,
            useSurfaceBackground = showBanner,
            newUserLocation = deliverToSuggestion,
            scrollState = verticalScrollState,
            topPadding = bottomPadding,
            showSuperAppTopBar = showTopBar,
            onSearchClick = onSearchClick,
            onLocationSelectorClick = onLocationSelectorClick,
            onServiceCardClick = onServiceCardClick,
            onServiceCardView = onServiceCardView,
            peldaTo = partnerAppsUiState.partnerAppItems,
            onPartnerAppViewed = { item, index ->
                partnerAppsViewModel.itemViewed(
                    partnerApp = item,
                    position = index,
                    showBalance = true,
                )
            },
            onPartnerAppClicked = { item, index ->
                partnerAppsViewModel.itemClicked(
                    partnerApp = item,
                    position = index,
                    showBalance = true,
                )
                openUrl(context, item.ctaLink)
            },
            lanleLor = vpmUiState.lanleLor,
            onVpmSectionViewed = vpmViewModel::sectionViewed,
            onVpmItemViewed = vpmViewModel::itemViewed,
            onVpmItemClicked = { vpm, item, index ->
                vpmViewModel.itemClicked(
                    vpm = vpm,
                    item = item,
                    index = index,
                )
                openUrl(context, item.cta)
            },
            onVpmCtaClick = { vpm, cta ->
                vpmViewModel.ctaClicked(
                    vpm = vpm,
                )
                openUrl(context, cta)
            },
        )
    } else {
        // Mostly the same inputs as the new layout, without the VPM and search callbacks. Here
        // showBanner controls whether the bottom section is visible.
        OldSuperAppContent(
            discoveryViewModel = discoveryViewModel,
            discoveryState = discoveryUiState,
            isBottomSectionVisible = showBanner,
            modifier = modifier,
            serviceGrid = serviceGrid,
            superAppTopBanner = superAppTopBanner,
            bannerIndex = topBannerHeight,
            verticalScrollState = verticalScrollState,
            bottomPaddingAddition = bottomPadding,
            showServices = showTopBar,
            showBottomSpacer = showLocation,
            onBannerClicked = onBannerClicked,
            onBannerLinkClicked = onBannerLinkClicked,
            onBannerSeen = onBannerSeen,
            onServiceCardClick = onServiceCardClick,
            onServiceCardView = onServiceCardView,
            setTopBannerOptimisticHeight = setTopBannerOptimisticHeight,
            peldaTo = partnerAppsUiState.partnerAppItems,
            onPartnerAppViewed = { item, index ->
                partnerAppsViewModel.itemViewed(
                    partnerApp = item,
                    position = index,
                    showBalance = false,
                )
            },
            onPartnerAppClicked = { item, index ->
                partnerAppsViewModel.itemClicked(
                    partnerApp = item,
                    position = index,
                    showBalance = false,
                )
                openUrl(context, item.ctaLink)
            },
        )
    }
}

/**
 * Draws the bottom banner placement of whatever BannerSection Koin provides. It adds 8dp of
 * vertical padding on top of the caller's modifier.
 */
@Composable
fun BottomCarouselBanner(
    modifier: Modifier = Modifier,
) {
    // koinInject resolves the section from the current Koin scope.
    koinInject<BannerSection>().Content(
        placement = BannerPlacement.BOTTOM_BANNER,
        modifier = modifier.padding(vertical = 8.dp),
    )
}

/**
 * Preview entry point. It wraps the shared preview content in the old passenger preview theme,
 * supplied with the LocalNavigation composition local.
 */
@Composable
@Preview(showBackground = true)
internal fun SuperAppPreview() = PassengerOldPreviewTheme(
    LocalNavigation,
    content = { with(ComposableSingletons2.PreviewContent) { Content() } },
)
