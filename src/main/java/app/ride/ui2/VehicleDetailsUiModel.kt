/*
 * Groups a vehicle's service icon and title, licence plate type and full model.
 */
package app.ride.ui2

import licenceplate.LicencePlateType

internal data class VehicleDetailsUiModel(
    val serviceIcon: String,
    val serviceTitle: String,
    val licencePlateType: LicencePlateType,
    val fullCarModel: String,
)
