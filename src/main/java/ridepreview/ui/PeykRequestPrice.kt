/*
 * Shows the passenger's price share for a ride request, choosing the layout from the load state of
 * priceShare. Once it has loaded, the passenger share appears in bold 18sp, and the total price
 * appears struck through beneath it when the discount is above zero. In every other state
 * (failure, loading or idle) PriceShareShimmer is drawn in its place, using the same modifier so
 * it fills the same slot. Both prices go through BuildAnnotatedString, each with its own color,
 * size and weight.
 */
package ridepreview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.ride.ui.PeykRequestData as RideRequestData
import app.ui.theme.buttonBorder
import app.ui.theme.mediumTitle
import app.ui.theme.subTitle2
import app.ui.theme.subtitle3

@Composable
internal fun RequestPrice(
    peykRequest: RideRequestData,
    modifier: Modifier = Modifier
) {
    // The when covers Success, Failure, Loading and Idle, so it needs no else branch. Inside the
    // Success branch, Kotlin smart-casts priceShare so that .data can be read directly, which
    // requires priceShare to be a stable val.
    when (peykRequest.priceShare) {
        is Success -> {
            // Start alignment keeps the struck-through total flush with the share above it rather
            // than centred under it.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = BuildAnnotatedString(
                        peykRequest.priceShare.data.passengerShare,
                        color = MaterialTheme.colors.buttonBorder,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    ),
                    style = MaterialTheme.typography.mediumTitle,
                    color = MaterialTheme.colors.buttonBorder,
                )
                // Only a strictly positive discount adds the second line. A discount of 0 or below
                // leaves just the share, for example one bold line and no spacer when discount is
                // 0.
                if (peykRequest.priceShare.data.discount > 0) {
                    // The 4dp gap is created only with the struck-through line, so a price with no
                    // discount has no trailing space.
                    Spacer(modifier = Modifier.size(4.dp))
                    // Original price shown struck through next to the discounted share
                    Text(
                        text = BuildAnnotatedString(
                        peykRequest.priceShare.data.totalPrice,
                            color = MaterialTheme.colors.subTitle2,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        ),
                        style = MaterialTheme.typography.subtitle3.copy(
                            textDecoration = TextDecoration.LineThrough,
                        ),
                    )
                }
            }
        }
        is Failure,
        Loading,
        Idle,
        -> PriceShareShimmer(modifier)
    }
}
