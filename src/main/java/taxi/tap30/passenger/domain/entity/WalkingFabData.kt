/*
 * Icon string and toggle label, read by Gson from the JSON keys icon and toggleLabel.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WalkingFabData(
    @SerializedName("icon")
    val icon: String,
    @SerializedName("toggleLabel")
    val toggleLabel: String
) : Serializable
