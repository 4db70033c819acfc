/*
 * Same enabled and forced fields as WalkingConfig, read by Gson from matching JSON keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalkingConfigDto(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("forced")
    val forced: Boolean
) : Serializable
