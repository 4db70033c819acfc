/*
 * Lays out one driver row with a 48 dp tappable picture, the driver's name and a licence plate
 * drawn at the size the caller chooses. The name is the only flexible child, so it takes up
 * whatever width is left over, and it shrinks or ellipsizes before the picture or plate lose
 * space. The name's accessibility text is replaced with a formatted description. The name and
 * plate carry test tags so UI tests can find them.
 */
package app.compose.trip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.extension.resetSemantics
import app.theme2.GalrotixTheme
import licenceplate.LicencePlate
import licenceplate.LicencePlateSize
import licenceplate.LicencePlateType
import taxi.tap30.passenger.compose.designsystem.R

@Composable
fun BikerInfoRow(
    driverPictureUrl: String,
    onClick: (() -> Unit)?,
    driverName: String,
    licencePlate: LicencePlateType.BikerDriverInfo,
    licencePlateSize: LicencePlateSize,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max sizes the row to its tallest child's maximum intrinsic height, so vertical
    // centring lines up the picture, name and plate against one shared height.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The end padding on this box is the only gap between the picture and the name.
        Box(
            modifier = Modifier.padding(end = GalrotixTheme.paddings.padding16),
            contentAlignment = Alignment.TopStart
        ) {
            // A null onClick is passed through as it is, so this row adds no click handling of its
            // own.
            DriverPicture(
                url = driverPictureUrl,
                pictureSize = 48.dp,
                onClick = onClick
            )
        }
        // weight(1f) gives the name all the width left after the picture and plate are measured. A
        // long name is therefore cut to one line with an ellipsis instead of pushing the plate out
        // of the row.
        Text(
            modifier = Modifier
                .resetSemantics(stringResource(R.string.driver_name_content_description, driverName))
                .weight(1f)
                .padding(vertical = GalrotixTheme.paddings.padding16)
                .testTag("IN_RIDE_DRIVER_NAME"),
            text = driverName,
            color = GalrotixTheme.colors.content.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GalrotixTheme.typography.body.medium,
        )
        // The plate keeps its natural width, and the end padding of 20 keeps it clear of the row's
        // trailing edge.
        LicencePlate(
            licencePlateType = licencePlate,
            size = licencePlateSize,
            modifier = Modifier
                .padding(start = GalrotixTheme.paddings.padding8, end = GalrotixTheme.paddings.padding20)
                .testTag("IN_RIDE_VEHICLE_LICENCE_PLATE")
        )
    }
}
