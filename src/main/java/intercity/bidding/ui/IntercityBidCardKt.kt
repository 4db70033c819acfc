/*
 * Renders one intercity driver bid as a bordered card with three sections: a header row with the
 * driver's profile, the ETA and vehicle model, and the price with its percentage badge and
 * currency; an optional wrapping row of tag chips; and an action row with an accept button and a
 * reject text button. All displayed data is read from the IntercityBidUIModel, and the card keeps
 * no state of its own. The caller's callbacks and acceptButtonState are passed on unchanged, so
 * any reaction to a tap, a rejection or expiry happens in the caller.
 */
package intercity.bidding.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.intercity.bid.IntercityBidUIModel
import app.theme2.GalrotixTheme
import designsystem.button.ButtonState

/**
 * The card is stateless: each recomposition rebuilds it from bid and acceptButtonState, so
 * changing the button's look means passing a new acceptButtonState from outside.
 */
@Composable
fun IntercityBidCard(
    bid: IntercityBidUIModel,
    onRejectClick: () -> Unit,
    onAcceptClick: () -> Unit,
    onExpired: () -> Unit,
    acceptButtonState: ButtonState,
    modifier: Modifier = Modifier,
) {
    val colors = GalrotixTheme.colors
    // With no start or end offsets given, linearGradient runs diagonally across the bounds, from
    // accentLight at the top-left to border.primary at the bottom-right.
    val borderBrush =
        Brush.linearGradient(listOf(colors.surface.accentLight, colors.border.primary))
    // The border uses the same round16 shape, so its rounded corners follow the card's outline.
    // The caller's modifier is applied first, and fillMaxWidth and the border are chained after
    // it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                brush = borderBrush,
                shape = GalrotixTheme.shapes.round16,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The two padding calls add up, giving 18dp on the left and right, 16dp on top and 12dp at
        // the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .padding(top = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IntercityBiddingDriverProfile(
                    profilePictureUrl = bid.driverProfilePictureUrl,
                    progress = bid.driverNps,
                )

                Column(
                    modifier = Modifier.padding(start = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The ETA and vehicle model are each clipped to one line with an ellipsis, so
                    // a long model name cannot push the price column out of the header row. The
                    // price and currency texts have no such limit.
                    Text(
                        text = bid.etaTitle.value,
                        color = colors.content.tertiary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = GalrotixTheme.typography.body.xSmall,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = bid.vehicleModel,
                        color = colors.content.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = GalrotixTheme.typography.label.small,
                    )
                }

                // This weighted spacer takes all leftover width in the header row, which pins the
                // price column to the right edge whatever the length of the texts beside the
                // profile.
                Spacer(modifier = Modifier.weight(1f))

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.End,
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // The badge gets 4dp of top padding so it sits lower, next to the larger
                        // price label, rather than flush with the top of the row.
                        IntercityBidPriceDiffBadge(
                            percentageText = bid.priceDiffPercentage.value,
                            modifier = Modifier.padding(top = 4.dp, end = 8.dp)
                        )

                        Text(
                            text = bid.price,
                            color = colors.content.primary,
                            style = GalrotixTheme.typography.label.large,
                        )
                    }


                    Text(
                        text = bid.currency.value,
                        color = colors.content.tertiary,
                        style = GalrotixTheme.typography.label.xSmall,
                    )
                }
            }

            // The 12dp spacer sits inside this check, so a bid with no tags has no extra gap
            // between the header and the buttons.
            if (bid.tags.isNotEmpty()) {
                Spacer(modifier = Modifier.height(12.dp))

                // FlowRow wraps chips onto new lines when they overflow the width, with 8dp
                // between chips both across and down.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp,
                        Alignment.Start
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    bid.tags.forEach { tag ->
                        IntercityBidTagChip(tag = tag)
                    }
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Widths are split 3:1 after the 12dp gap. For example, in a 300dp row, 288dp
                // remain: 216dp go to accept and 72dp to reject. The accept button also receives
                // the bid's proposal start time, its reviewing time and onExpired.
                IntercityBidAcceptButton(
                    CardKind.Card,
                    modifier = Modifier.weight(3f),
                    acceptButtonState = acceptButtonState,
                    startTimeMill = bid.proposalStartedAt,
                    duration = bid.reviewingTime,
                    onAcceptClick = onAcceptClick,
                    onExpired = onExpired,
                )

                // Tapping this only forwards to onRejectClick; the card itself does not hide or
                // change.
                TextButton(
                    onClick = onRejectClick,
                    modifier = Modifier.weight(1f),
                    shape = GalrotixTheme.shapes.pill,
                ) {
                    Text(text = "No Thanks!")
                }
            }
        }
    }
}
