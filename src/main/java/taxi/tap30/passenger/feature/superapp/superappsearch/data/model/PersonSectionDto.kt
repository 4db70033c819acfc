/*
 * Search section listing persons; a missing title stays null and missing persons give an empty
 * list.
 */
package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

import com.google.gson.annotations.SerializedName

data class PersonSectionDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("persons") val persons: List<PersonDto> = emptyList(),
)
