/*
 * Gson-mapped pair of WalkingFabData, one for the enable state and one for disable.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalkingDetails(
    @SerializedName("enable")
    val enable: WalkingFabData,
    @SerializedName("disable")
    val disable: WalkingFabData
) : Serializable
