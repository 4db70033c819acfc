/*
 * Draws the bid proposal screen from the view model's state, showing the bid content and a
 * suggestions button only while a bid exists, and passing close, reject, accept, expiry and
 * suggestion clicks back to the view model.
 */
package elsaro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.extension.state
import intercity.bidding.ui.IntercityElsaRoContent
import intercity.bidding.ui.IntercityBidSuggestionsButton

@Composable
fun IntercityElsaRoComposable(viewModel: IntercityBiddingProposalViewModel) {
    val state = viewModel.state()
    Column(
        modifier = Modifier.fillMaxWidth().statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Copying the bid into a local lets the null check smart-cast it and fixes the id that the
        // expiry callback reports.
        val bid = state.value.bid
        // With no bid, the column stays empty.
        if (bid != null) {
            IntercityElsaRoContent(
                data = bid,
                buttonState = state.value.acceptButtonState,
                onCloseClick = viewModel::onCloseClick,
                onRejectClick = viewModel::onRejectClick,
                onAcceptClick = viewModel::onAcceptClick,
                onExpired = { viewModel.onBidExpired(bid.bidId) },
            )
            // Placed after the content, so the column puts it below.
            IntercityBidSuggestionsButton(
                state.value.bidSuggestionsButtonTitle,
                viewModel::onBidSuggestionsButtonClick,
            )
        }
    }
}
