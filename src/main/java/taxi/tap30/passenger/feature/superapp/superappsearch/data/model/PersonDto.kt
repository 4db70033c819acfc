/*
 * One person in a search section; a missing availability label stays null.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class PersonDto(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("specialty") val specialty: String = "",
    @SerializedName("avatarUrl") val avatarUrl: String = "",
    @SerializedName("rating") val rating: Double = 0.0,
    @SerializedName("url") val url: String = "",
    @SerializedName("availabilityLabel") val availabilityLabel: String? = null,
)
