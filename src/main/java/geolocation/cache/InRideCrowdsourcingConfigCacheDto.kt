package geolocation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed here, so renaming or moving this class leaves its serialized name
 * unchanged.
 */
@Serializable
@SerialName("app.bellaza.presentation.data.cache.applicationresource.model.appconfig.InRideCrowdsourcingConfigCacheDto")
data class InRideCrowdsourcingConfigCacheDto(
    val footprintCount: Int,
    val confirmationDistanceMeters: Float,
    val speedBumpConfirmationDistanceMeters: Float,
) {
    companion object {
        val mock =
            InRideCrowdsourcingConfigCacheDto(
                0,
                0f,
                0f,
            )
    }
}
