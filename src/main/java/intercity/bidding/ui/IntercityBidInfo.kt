/*
 * Renders a bordered card summarizing one bid. A top row splits the vehicle model and the ETA into
 * two equal-width cells separated by a vertical divider. Only when the bid has tags does the card
 * add a horizontal divider and a row of tag chips. BidInfoItem is the cell layout used for both
 * top values, stacking a one-line value over its label string resource. Border color, divider
 * color and the rounded shape all come from GalrotixTheme, so the outline follows the theme.
 */
package intercity.bidding.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.intercity.bid.IntercityBidUIModel
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.core.R

@Composable
internal fun IntercityBidInfo(
    bid: IntercityBidUIModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(
                    width = 2.dp,
                    color = GalrotixTheme.colors.border.primary
                ),
                shape = GalrotixTheme.shapes.round12
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // IntrinsicSize.Min makes the row exactly as tall as its tallest cell, so the
        // VerticalDivider, which fills the height it is given, stretches to match the cells.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Padding is applied before weight, and both cells use weight(1f), so they split the
            // width left over after the divider equally, each getting half.
            BidInfoItem(
                value = bid.vehicleModel,
                label = R.string.intercity_bid_vehicle_label,
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
            )
            VerticalDivider(
                color = GalrotixTheme.colors.border.primary
            )
            // etaMinute is unwrapped through its value, so the cell shows that string as it is.
            BidInfoItem(
                value = bid.etaMinute.value,
                label = R.string.intercity_bid_eta_label,
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
            )
        }
        // With an empty tag list the card ends right after the top row, with no trailing divider.
        if (bid.tags.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = GalrotixTheme.colors.border.primary
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Chips are placed in a single Row 4dp apart that does not wrap, so a long tag
                // list can run past the card's width.
                bid.tags.forEach {
                    IntercityBidTagChip(
                        tag = it,
                    )
                }
            }
        }
    }
}

/**
 * The value is capped at one line with an ellipsis so a long vehicle model cannot push the label
 * down, while the label itself has no line limit.
 */
@Composable
fun BidInfoItem(
    value: String,
    @StringRes label: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            style = GalrotixTheme.typography.label.large,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(label),
            color = GalrotixTheme.colors.content.tertiary,
            textAlign = TextAlign.Center,
            style = GalrotixTheme.typography.label.small
        )
    }
}
