/*
 * Holds one non-null enable flag mapped from the JSON key "enable" by Gson.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class FlappyCarConfig(
    @SerializedName("enable")
    val enable: Boolean
)
