/*
 * Carries a driver's full name, full vehicle model and picture URL as plain strings.
 */
package nps.model

data class NpsDriverInfoUiModel(
    val fullName: String,
    val fullVehicleModel: String,
    val pictureUrl: String
)
