/*
 * Holds one required button and an optional second, each mapped by Gson.
 */
package taxi.tap30.passenger.domain.model

import com.google.gson.annotations.SerializedName

data class Buttons(
    @SerializedName("firstButton")
    val firstButton: Button,
    @SerializedName("secondButton")
    val secondButton: Button?,
)
