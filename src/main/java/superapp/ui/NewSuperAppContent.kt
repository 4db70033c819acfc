/*
 * Builds the super-app home screen as a fixed column: an optional search and location bar on top,
 * then a lazily scrolled list with a top banner, the service grid, an optional VPM section,
 * partner apps and a bottom discovery section. The caller owns the LazyListState. Its first
 * visible index is read through a derived boolean that tells the top bar whether the grid area is
 * still in view. That boolean decides the location notes, the divider, and the expanded-state flag
 * sent with location chip clicks. Top bar clicks are reported both to the discovery view model and
 * to the caller's callbacks.
 */
package superapp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.banner2.BannerPlacement as BannerType
import app.banner4.BannerSection as TopBannerComponent
import app.resource.Resource as Destination
import partnerapps.ui.PartnerAppUiModel as PartnerApp
import partnerapps.ui.PartnerAppsSection
import superapp.discovery.banner.SuperAppSearchBar
import app.theme2.GalrotixTheme as AppTheme
import promo.ui.DeliverToSuggestionUiModel as UserLocation
import app.tile.ServiceGridUiModel as ExpandedGrid
import app.superservice.ServiceCardClickParams as ServiceItem
import designsystem.divider.DividerType as DividerConfig
import designsystem.divider.GalrotixDivider
import app.util.orZero
import superapp.vpm.ui2.VpmUiModel as SuperAppVpm
import superapp.vpm.ui2.VpmItemUiModel as VpmItem
import superapp.ui.component.superAppBottomSection
import superapp.ui.component.superAppServices
import superapp.ui.vpm.SuperAppVPMSection
import discovery.ui.viewmodel.DiscoveryViewModel
import kotlinx.collections.immutable.ImmutableList
import org.koin.compose.koinInject

/**
 * The order of the list items is the on-screen order. The string keys keep item identity stable,
 * so scroll position survives when items before them appear or disappear, such as the VPM section.
 */
@Composable
fun NewSuperAppContent(
    discoveryViewModel: DiscoveryViewModel,
    discoveryState: DiscoveryViewModel.State,
    serviceGrid: Destination<ExpandedGrid>,
    useSurfaceBackground: Boolean,
    showSuperAppTopBar: Boolean,
    showBottomSectionOnly: Boolean,
    newUserLocation: UserLocation?,
    scrollState: LazyListState,
    onSearchClick: () -> Unit,
    onLocationSelectorClick: () -> Unit,
    onServiceCardClick: (ServiceItem, String) -> Unit,
    onServiceCardView: (String?, String?, Boolean) -> Unit,
    peldaTo: ImmutableList<PartnerApp>,
    onPartnerAppViewed: (PartnerApp, Int) -> Unit,
    onPartnerAppClicked: (PartnerApp, Int) -> Unit,
    lanleLor: SuperAppVpm?,
    onVpmSectionViewed: (SuperAppVpm) -> Unit,
    onVpmItemViewed: (SuperAppVpm, VpmItem, Int) -> Unit,
    onVpmItemClicked: (SuperAppVpm, VpmItem, Int) -> Unit,
    onVpmCtaClick: (SuperAppVpm, String) -> Unit,
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    isFullScreenEnabled: Boolean = false,
) {
    // Resolved from Koin during composition. If no definition is registered, koinInject throws at
    // runtime instead of showing an empty banner.
    val topBannerComponent: TopBannerComponent = koinInject()

    // Keyed on both the state and the grid, so passing a new grid rebuilds the check.
    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll offset
    // change.
    val showLoadButton by remember(scrollState, serviceGrid) {
        derivedStateOf {
            shouldLoadMore(scrollState, serviceGrid)
        }
    }

    // Only the column's own background switches here. The banner box, the top bar and the spacer
    // always paint surface.primary.
    val screenBackground = if (useSurfaceBackground) {
        AppTheme.colors.surface.background
    } else {
        AppTheme.colors.surface.primary
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .semantics {
                // Marks the whole column as one accessibility traversal group, so screen readers
                // finish the top bar and list as a unit. The inner list below clears the flag for
                // itself.
                isTraversalGroup = true
            }
            .background(screenBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        superAppTopBar(
            showSuperAppTopBar = showSuperAppTopBar,
            userLocation = newUserLocation,
            showServices = showBottomSectionOnly,
            showLoadButton = showLoadButton,
            discoveryViewModel = discoveryViewModel,
            onSearchClick = onSearchClick,
            onLocationSelectorClick = onLocationSelectorClick
        )

        // The list fills the space left under the top bar. Its bottom content padding uses
        // topPadding, so that amount of empty space follows the last item.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .semantics {
                    isTraversalGroup = false
                },
            state = scrollState,
            contentPadding = PaddingValues(bottom = topPadding),
        ) {
            // The minimum height of 128dp plus padding16 keeps the box at least that tall even
            // when the banner draws nothing. This stops later items from shifting when the banner
            // appears.
            item(
                key = "top-banner",
                contentType = "top-banner"
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface.primary)
                        .heightIn(min = 128.dp + AppTheme.paddings.padding16),
                    contentAlignment = Alignment.TopStart
                ) {
                    topBannerComponent.Content(
                        BannerType.TOP_BANNER, Modifier
                            .fillMaxWidth()
                            .padding(vertical = AppTheme.paddings.padding8)
                    )
                }
            }
            // Adds the grid's items into this list scope. Their count is what shouldLoadMore
            // compares against the first visible index.
            superAppServices(
                serviceGrid,
                onServiceCardClick,
                onServiceCardView,
                true,
                isFullScreenEnabled,
            )
            // Emitted only when a VPM model exists. Its key includes the model id, so a different
            // model gets a distinct item. Each callback captures vpm and forwards it with the
            // item, index or CTA value.
            lanleLor?.let { vpm ->
                item(
                    key = "super-app-vpm-${vpm.id}",
                    contentType = "super-app-vpm"
                ) {
                    SuperAppVPMSection(
                        model = vpm,
                        onSectionViewed = { onVpmSectionViewed(vpm) },
                        onItemViewed = { item, index -> onVpmItemViewed(vpm, item, index) },
                        onItemClick = { item, index -> onVpmItemClicked(vpm, item, index) },
                        onCtaClick = { cta -> onVpmCtaClick(vpm, cta) },
                    )
                }
            }
            // Always emitted, even for an empty list. Emptiness is passed separately to the bottom
            // section below.
            item(key = "partner-apps") {
                PartnerAppsSection(
                    peldaTo = peldaTo,
                    onItemViewed = onPartnerAppViewed,
                    onItemClicked = onPartnerAppClicked,
                )
            }

            superAppBottomSection(
                useSurfaceBackground,
                peldaTo.isEmpty(),
                discoveryState.sections,
                discoveryViewModel
            )
        }
    }
}

/**
 * Draws either the search bar, followed by a divider once the grid is scrolled past, or a plain
 * 16dp spacer when the bar is hidden.
 */
@Composable
private fun superAppTopBar(
    showSuperAppTopBar: Boolean,
    userLocation: UserLocation?,
    showServices: Boolean,
    showLoadButton: Boolean,
    discoveryViewModel: DiscoveryViewModel,
    onSearchClick: () -> Unit,
    onLocationSelectorClick: () -> Unit,
) {
    if (showSuperAppTopBar) {
        // On a search click, the view model is notified before the caller's handler runs. On a
        // chip click, the caller runs first, then the view model gets the location id and
        // isExpandedState as the inverse of showLoadButton. A null location leaves the title,
        // suggestions and id null.
        SuperAppSearchBar(
            location = userLocation?.title,
            subtitle = userLocation?.shortAddress,
            isSearchActive = showServices,
            isCollapsed = showLoadButton,
            onSearchClick = {
                discoveryViewModel.searchBarClick()
                onSearchClick()
            },
            onLocationClick = {
                onLocationSelectorClick()
                discoveryViewModel.userLocationChipsClick(
                    suggestionId = userLocation?.id,
                    isChecked = !showLoadButton
                )
            },
            onSearchView = discoveryViewModel::searchBarView,
            modifier = Modifier
                .background(AppTheme.colors.surface.primary)
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.paddings.padding16,
                    vertical = AppTheme.paddings.padding6
                )
        )
        // The divider appears only after the first visible index passes the grid rows plus one, so
        // it separates the bar from content that has scrolled under it.
        if (!showLoadButton) {
            GalrotixDivider(
                type = DividerConfig.Thin(false, false)
            )
        }
    } else {
        // Stands in for the hidden bar so the list does not start flush against the status bar
        // padding.
        Spacer(
            modifier = Modifier
                .height(16.dp)
                .background(AppTheme.colors.surface.primary)
        )
    }
}

// True while the first visible item is still within the service grid rows (plus one).
private fun shouldLoadMore(state: LazyListState, destination: Destination<ExpandedGrid>): Boolean {
    // If data or rows is null, orZero yields 0 and the threshold becomes 1, so this is true only
    // at index 0 or 1. With 3 rows, the threshold is 4: index 4 gives true and index 5 gives
    // false.
    return state.firstVisibleItemIndex <= (destination.data?.rows?.size.orZero().plus(1))
}
