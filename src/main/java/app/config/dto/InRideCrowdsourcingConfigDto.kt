package app.config.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so renaming or moving this class keeps the same name in
 * serialized data.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.api.applicationresource.model.appconfig.InRideCrowdsourcingConfigDto")
data class InRideCrowdsourcingConfigDto(
    val footprintCount: Int,
    val confirmationDistanceMeters: Float? = null,
    val speedBumpConfirmationDistanceMeters: Float? = null
) {
    companion object {
        val mock = InRideCrowdsourcingConfigDto(
            footprintCount = 0,
            confirmationDistanceMeters = 0f,
            speedBumpConfirmationDistanceMeters = 0f,
        )
    }
}
