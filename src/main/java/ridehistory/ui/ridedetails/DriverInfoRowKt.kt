/*
 * Renders one horizontal row in ride details for a driver: a round 48dp remote photo, the driver's
 * full name filling the remaining width and, only when present, the rate the passenger submitted.
 * Tapping the photo passes its URL to the caller's callback, and the row holds no state of its
 * own.
 */
package ridehistory.ui.ridedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.extension.RemoteImage
import app.designsystem.extension.clickableWithNoRipple
import app.designsystem.extension.localized
import app.ride.ui2.DriverDetailsUiModel
import app.theme2.GalrotixTheme
import taxi.tap30.passenger.feature.ridehistory.R

@Composable
fun DriverInfoRow(
    driverDetails: DriverDetailsUiModel,
    onDriverPictureClick: (driverPictureUrl: String) -> Unit
) =
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = GalrotixTheme.paddings.padding8,
                bottom = GalrotixTheme.paddings.padding8
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 16dp horizontal padding on both sides sets the gap before the photo and between the
        // photo and the name.
        Box(
            modifier = Modifier.padding(
                horizontal = GalrotixTheme.paddings.padding16
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The image model is given as a lambda, so the URL is read from driverDetails when the
            // image loads.
            RemoteImage(
                imageModel = { driverDetails.pictureUrl },
                modifier = Modifier
                    .clip(GalrotixTheme.shapes.pill)
                    .size(48.dp)
                    .clickableWithNoRipple {
                        // The callback gets the same URL the image shows, and the tap gives no
                        // ripple feedback.
                        onDriverPictureClick(driverDetails.pictureUrl)
                    }
            )
        }
        // weight(1f) gives the name all the width the photo box and rate text leave over, which
        // keeps the rate at the row's end.
        Text(
            text = driverDetails.fullName,
            modifier = Modifier.weight(1f),
            color = GalrotixTheme.colors.content.primary,
            style = GalrotixTheme.typography.body.medium
        )
        // With a null rate, no rate text or end padding is added and the name reaches the row's
        // edge; toInt() drops any fractional part before localized formatting.
        driverDetails.passengerRate?.let { passengerRate ->
            Text(
                text = stringResource(
                    id = R.string.submitted_rate,
                    passengerRate.toInt().localized()
                ),
                modifier = Modifier.padding(
                    start = GalrotixTheme.paddings.padding16,
                    end = GalrotixTheme.paddings.padding20,
                ),
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.small
            )
        }
    }
