/*
 * Renders a full-screen intercity bids screen: a fixed top bar with a back button, then either an
 * empty-state view or a scrolling list of bid cards, depending on whether the bids list is empty.
 * Each card's reject, accept and expiry events reach the caller with that card's bid id. The
 * composable keeps no state of its own, so the caller owns the list and must remove or replace
 * bids for the screen to change.
 */
package intercitybids

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.intercity.bid.IntercityBidUIModel
import app.theme2.GalrotixTheme
import app.ui.topappbar.GalrotixNewTopAppBar
import app.ui.topappbar.GalrotixNewTopAppBarState
import app.ui.topappbar.TopAppBarBehavior
import app.ui.topappbar.TopAppTrailingAction
import designsystem.button.ButtonState as AcceptButtonState
import intercity.bidding.ui.IntercityBidCard
import intercity.bidding.ui.IntercityBidsEmptyContent
import taxi.tap30.passenger.feature.findingdriver.R

/**
 * A single acceptButtonState goes to every card, so a loading or disabled state shows on all
 * accept buttons at once, not only the one that was tapped.
 */
@Composable
fun IntercityBidsListContent(
    bids: List<IntercityBidUIModel>,
    serviceIconUrl: String,
    acceptButtonState: AcceptButtonState,
    onBackClick:()-> Unit,
    onRejectClick:(String)-> Unit,
    onAcceptClick:(String)-> Unit,
    onBidExpired:(String)-> Unit,
    modifier: Modifier = Modifier
){

    // The background comes before statusBarsPadding, so the surface colour also fills the area
    // behind the status bar while the content starts below it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(GalrotixTheme.colors.surface.primary)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        GalrotixNewTopAppBar(
            TopAppBarBehavior.Fixed(
                showNavigationButton = true,
                onNavigationButtonClick = onBackClick,
                title = stringResource(R.string.intercity_bids_title),
                trailingType = TopAppTrailingAction.NoTrailingAction,
                state = GalrotixNewTopAppBarState.Collapsed
            )
        )
        // The two AnimatedVisibility blocks use opposite conditions, so only one stays visible;
        // while switching, both can be composed briefly as one animates out and the other in.
        AnimatedVisibility(
            visible = bids.isEmpty(),
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {
                IntercityBidsEmptyContent(
                    serviceIconUrl = serviceIconUrl
                )
            }
        }
        AnimatedVisibility(
            visible = bids.isNotEmpty(),
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // Cards are 8dp apart with 16dp side padding and no top or bottom padding.
            LazyColumn(
                modifier= Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(space = 8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // Keying by bidId keeps each item's identity when the list changes, which
                // animateItem needs to animate insertions and removals; ids must be unique, as
                // duplicate keys make LazyColumn fail. Each lambda captures its own bid.bidId, so
                // accepting the second card calls onAcceptClick with that card's id only.
                items(
                    bids,
                    key = { it.bidId },
                ) { bid ->
                    IntercityBidCard(
                        bid = bid,
                        onRejectClick = {onRejectClick(bid.bidId)},
                        onAcceptClick = {onAcceptClick(bid.bidId)},
                        onExpired = {onBidExpired(bid.bidId)},
                        acceptButtonState = acceptButtonState,
                        modifier = Modifier.animateItem()
                    )
                }
            }
        }

    }
}
