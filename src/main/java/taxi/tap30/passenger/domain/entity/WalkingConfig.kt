/*
 * Gson-mapped pair of walking flags, enabled and forced, also Java Serializable.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalkingConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("forced")
    val forced: Boolean
) : Serializable
