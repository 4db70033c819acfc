package ride.notification

import taxi.tap30.passenger.domain.entity.LicencePlateNumber

/**
 * The driver shown in a ride notification. plateOriginPart is the plate as display text, and
 * plateNumber the plate itself, which picks the notification layout.
 */
data class DriverProfile(
    val name: String,
    val carModel: String?,
    val pictureUrl: String,
    val plateOriginPart: String,
    val state: String?,
    val plateNumber: LicencePlateNumber?
)
