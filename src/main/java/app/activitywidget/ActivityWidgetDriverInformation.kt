/*
 * Driver details for the activity widget: names and plate are always set, while car info and
 * picture URL may be null.
 */
package app.activitywidget

import androidx.compose.runtime.Stable
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

@Stable
data class ActivityWidgetDriverInformation(
    val driverFirstName: String,
    val driverLastName: String,
    val fullCarInfo: String?,
    val driverPictureUrl: String?,
    val plateNumber: LicencePlateNumber
)
