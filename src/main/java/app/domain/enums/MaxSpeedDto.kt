/*
 * Holds a decoded speed limit as an integer speed, plus a flag, serialized as "unknown", marking
 * the limit unknown.
 */
package app.domain.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.bellaza.routing.data.api.route.model.MaxSpeedDto")
data class MaxSpeedDto(

    @SerialName("speed")
    val speed: Int ,
    @SerialName("unknown")
    val isUnknown: Boolean

)
