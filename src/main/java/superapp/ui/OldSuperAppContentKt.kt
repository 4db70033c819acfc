/*
 * Renders the super app home screen as one vertically scrolling lazy list inside a full-screen
 * box, in this order: top banner, ride suggestion card, service grid, partner apps, the discovery
 * bottom section and an optional trailing spacer. The caller supplies all data and callbacks
 * except those for the ride suggestion, whose view model is resolved here and started on first
 * composition. Scrolling uses the caller's LazyListState, so the caller can read or restore the
 * scroll position.
 */
package superapp.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner4.BannerEvent as BannerData
import app.resource.Resource as Destination
import compose.extension.LaunchOnce
import compose.extension.state
import app.theme2.GalrotixTheme as AppTheme
import discovery.ui.viewmodel.DiscoveryViewModel
import kotlinx.collections.immutable.ImmutableList
import org.koin.androidx.compose.koinViewModel
import partnerapps.ui.PartnerAppUiModel as Location2
import partnerapps.ui.PartnerAppsSection
import questridesuggestion.incentive.RideSuggestionCard
import questridesuggestion.incentive.SuperAppIncentiveViewModel as RideSuggestionViewModel
import app.tile.ServiceGridUiModel as ExpandedGrid
import app.superservice.ServiceCardClickParams as ServiceItem
import superapp.ui.component.superAppBottomSection
import superapp.ui.component.superAppServices
import taxi.tap30.passenger.data.Banner
import superapp.banner.SuperAppTopBanner

@Composable
fun OldSuperAppContent(
    discoveryViewModel: DiscoveryViewModel,
    discoveryState: DiscoveryViewModel.State,
    isBottomSectionVisible: Boolean,
    serviceGrid: Destination<ExpandedGrid>,
    superAppTopBanner: Destination<Banner>,
    bannerIndex: Int,
    verticalScrollState: LazyListState,
    showBottomSpacer: Boolean,
    onBannerClicked: (BannerData) -> Unit,
    onBannerLinkClicked: (BannerData) -> Unit,
    onBannerSeen: (BannerData) -> Unit,
    onServiceCardClick: (ServiceItem, String) -> Unit,
    onServiceCardView: (String?, String?, Boolean) -> Unit,
    peldaTo: ImmutableList<Location2>,
    onPartnerAppViewed: (Location2, Int) -> Unit,
    onPartnerAppClicked: (Location2, Int) -> Unit,
    setTopBannerOptimisticHeight: (Int) -> Unit,
    modifier: Modifier = Modifier,
    bottomPaddingAddition: Dp = 0.dp,
    showServices: Boolean = false,
) {
    // koinViewModel ties the instance to the current ViewModelStoreOwner, so recomposition reuses
    // the same RideSuggestionViewModel instead of creating a new one.
    val viewModel = koinViewModel<RideSuggestionViewModel>()

    // Reading through the delegate makes the suggestion card recompose whenever the view model
    // publishes a new state.
    val state by viewModel.state()

    // The composable body runs on every recomposition, so onLaunch goes through LaunchOnce instead
    // of being called directly here.
    LaunchOnce {
        viewModel.onLaunch()
    }
    // The box always fills the screen, and the caller's modifier applies only to the list inside
    // it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The bottom content padding adds bottomPaddingAddition after the last item, which is 0.dp
        // by default. This lets the final rows scroll clear of anything overlapping the bottom
        // edge.
        LazyColumn(
            modifier = modifier
                .fillMaxHeight()
                .background(AppTheme.colors.surface.primary),
            state = verticalScrollState,
            contentPadding = PaddingValues(bottom = bottomPaddingAddition)
        ) {
            // Stable string keys let the list keep each row's item state and scroll anchoring even
            // if rows before it appear or disappear.
            item(key = "OldTopBanner") {
                Column(modifier = Modifier.fillMaxWidth()) {
                    SuperAppTopBanner(
                        banner = superAppTopBanner,
                        topBannerOptimisticHeight = bannerIndex,
                        onClick = onBannerClicked,
                        onLinkClick = onBannerLinkClicked,
                        onBannerSeen = onBannerSeen,
                        setTopBannerOptimisticHeight = setTopBannerOptimisticHeight,
                        modifier = Modifier
                            .semantics {
                                // Making the banner a traversal group keeps its children together
                                // when accessibility services move through the screen.
                                isTraversalGroup = true
                                // Accessibility traversal visits siblings in ascending
                                // traversalIndex, where the default is 0. With 1f, the banner is
                                // read after siblings that keep the default.
                                traversalIndex = 1f
                            }
                    ) {}
                }
            }

            item(key = "IncentiveDalraTo") {
                RideSuggestionCard(
                    state,
                    {
                        // A tap on the suggestion goes to the view model rather than to one of the
                        // caller's callbacks.
                        viewModel.onSuggestionClick()
                    },
                    modifier = Modifier.padding(
                        start = AppTheme.paddings.padding16,
                        top = AppTheme.paddings.padding24,
                        end = AppTheme.paddings.padding16
                    )
                )
            }
            // This adds its own items to the list instead of a single wrapped item. First-item
            // highlighting is always off on this screen.
            superAppServices(
                serviceGrid = serviceGrid,
                onServiceCardClick = onServiceCardClick,
                onServiceCardView = onServiceCardView,
                isNewLayout = false,
                showBadge = showServices,
            )
            item("partner-apps") {
                PartnerAppsSection(
                    peldaTo = peldaTo,
                    onItemViewed = onPartnerAppViewed,
                    onItemClicked = onPartnerAppClicked,
                )
            }
            // The sections come from discoveryState, and their actions go through
            // discoveryViewModel.
            superAppBottomSection(
                isDiscoveryScreenEnabled = isBottomSectionVisible,
                isPromotionVisible = peldaTo.isEmpty(),
                discoveryState = discoveryState.sections,
                discoveryViewModel = discoveryViewModel,
            )

            // The spacer is a real list item, not padding, so it adds 80.dp of scrollable space
            // after all content when showBottomSpacer is true.
            if (showBottomSpacer) {
                item {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}
