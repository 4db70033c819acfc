/*
 * Lays out a trip's driver summary as one row: the driver's photo, a text column, and an optional
 * licence plate at the end. DriverInfoRow passes the picture URL, size and click handler to
 * DriverPicture. It styles the texts from GalrotixTheme and adds the plate only when one is given.
 */
package app.compose.trip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.extension.resetSemantics
import app.theme2.GalrotixTheme
import app.theme2.PassengerPreviewTheme
import licenceplate.LicencePlate
import licenceplate.LicencePlateSize
import licenceplate.LicencePlateType
import taxi.tap30.passenger.compose.designsystem.R

/**
 * The caller's modifier goes on the outer Row, so its height (68.dp in the preview) is what the
 * picture box fills; a null onPictureClick leaves the photo without click handling.
 */
@Composable
fun DriverInfoRow(
    driverPictureUrl: String,
    onPictureClick: (() -> Unit)?,
    driverName: String,
    carInfo: String,
    modifier: Modifier = Modifier,
    licencePlate: LicencePlateType? = null,
    pictureSize: Dp = 40.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // fillMaxHeight with centred content keeps the photo vertically centred, although the Row
        // aligns its other children to the bottom.
        Box(
            modifier = Modifier
                .padding(end = GalrotixTheme.paddings.padding16)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            DriverPicture(
                url = driverPictureUrl,
                pictureSize = pictureSize,
                onClick = onPictureClick
            )
        }

        // weight(1f) gives this column all width left after the picture and plate are measured,
        // pushing the plate to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = GalrotixTheme.paddings.padding12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = driverName,
                color = GalrotixTheme.colors.content.tertiary,
                style = GalrotixTheme.typography.body.small
            )

            // Name and car details appear twice: here as separate lines, then joined through
            // driver_name_with_car_model into one ellipsized line with its own content description
            // and test tag.
            Text(
                text = carInfo,
                color = GalrotixTheme.colors.content.primary,
                style = GalrotixTheme.typography.label.medium
            )
            // Combined single-line text with its own accessibility description
            Text(
                text = stringResource(
                    id = R.string.driver_name_with_car_model,
                    driverName,
                    carInfo
                ),
                modifier = Modifier
                    .resetSemantics(
                        contentDescription = getDriverNameAndCarInfoContentDescription(
                            driverName,
                            carInfo
                        )
                    )
                    .testTag("IN_RIDE_VEHICLE_NAME"),
                color = GalrotixTheme.colors.content.tertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = GalrotixTheme.typography.body.small
            )
        }

        // Without a plate, the weighted column simply takes the freed width.
        if (licencePlate != null) {
            // Chained paddings add: the top gets padding4 plus padding12, the bottom only
            // padding12, like the text column's bottom.
            LicencePlate(
                licencePlateType = licencePlate,
                size = LicencePlateSize.Medium,
                modifier = Modifier
                    .padding(top = GalrotixTheme.paddings.padding4)
                    .padding(vertical = GalrotixTheme.paddings.padding12)
                    .testTag("IN_RIDE_VEHICLE_LICENCE_PLATE")
            )
        }
    }
}

/**
 * Renders the same fixed-height row with a standard plate and without one, with a no-op click
 * handler.
 */
@Composable
internal fun DriverInfoRowPreview() {
    PassengerPreviewTheme {
        DriverInfoRow(
            driverPictureUrl = "",
            onPictureClick = {
                // Do nothing
            },
            driverName = "مریم کاظمی",
            carInfo = "پژو ۲۰۶ نقره‌ای",
            modifier = Modifier.height(68.dp),
            licencePlate = LicencePlateType.Standard(
                firstPart = "12",
                letter = "ه",
                secondPart = "365",
                provinceCode = "40"
            )
        )

        DriverInfoRow(
            driverPictureUrl = "",
            onPictureClick = {
                // Do nothing
            },
            driverName = "مریم کاظمی",
            carInfo = "پژو ۲۰۶ نقره‌ای",
            modifier = Modifier.height(68.dp)
        )
    }
}
