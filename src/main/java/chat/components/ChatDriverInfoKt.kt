/*
 * Shows the chat header row for a driver, picking the row layout from the runtime subtype of the
 * licence plate value. The same avatar, name and click callback go to every branch. Only the biker
 * branch uses a separate row composable, and only the standard branch hands the plate itself to
 * the driver row.
 */
package chat.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.trip.BikerInfoRow
import app.compose.trip.DriverInfoRow
import licenceplate.LicencePlateSize
import licenceplate.LicencePlateType

/**
 * Layout depends only on which plate subtype driverInfo is. carName is used by every branch except
 * the biker one, and a null onClick is passed on as is.
 */
@Composable
fun ChatDriverInfo(
        driverInfo: LicencePlateType,
        driverAvatar: String,
        onClick: (() -> Unit)?,
        driverName: String,
        carName: String,
        modifier: Modifier = Modifier
) {
        // TopStart keeps the chosen row pinned to the top-left corner when the caller's modifier
        // makes the box larger than the row.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                when (driverInfo) {
                        is LicencePlateType.DisabledLicencePlate -> {
                                // A disabled plate calls the driver row without a licencePlate
                                // argument, so that parameter keeps its default and only name, car
                                // and a 48 dp picture are given.
                                DriverInfoRow(
                                        driverPictureUrl = driverAvatar,
                                        onPictureClick = onClick,
                                        driverName = driverName,
                                        carInfo = carName,
                                        pictureSize = 48.dp
                                )
                        }
                        is LicencePlateType.BikerDriverInfo -> {
                                // Bikers get their own row, which takes the plate at Medium size
                                // instead of carName; the callback goes to onClick rather than
                                // onPictureClick.
                                BikerInfoRow(
                                        driverPictureUrl = driverAvatar,
                                        onClick = onClick,
                                        driverName = driverName,
                                        licencePlate = driverInfo,
                                        licencePlateSize = LicencePlateSize.Medium
                                )
                        }
                        is LicencePlateType.OldLicencePlate -> {
                                // The old plate is handled exactly like the disabled one, with no
                                // plate passed and a 48 dp picture.
                                DriverInfoRow(
                                        driverPictureUrl = driverAvatar,
                                        onPictureClick = onClick,
                                        driverName = driverName,
                                        carInfo = carName,
                                        pictureSize = 48.dp
                                )
                        }
                        is LicencePlateType.Standard -> {
                                // Standard is the only driver row branch that passes driverInfo as
                                // licencePlate, alongside the car info.
                                DriverInfoRow(
                                        driverPictureUrl = driverAvatar,
                                        onPictureClick = onClick,
                                        driverName = driverName,
                                        carInfo = carName,
                                        licencePlate = driverInfo,
                                        pictureSize = 48.dp
                                )
                        }
                }
        }
}
