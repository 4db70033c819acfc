/*
 * Holds one flag that Gson maps from the JSON key defaultOpened.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class GroupButtonConfig(
    @SerializedName("defaultOpened")
    val defaultOpened: Boolean,
)
