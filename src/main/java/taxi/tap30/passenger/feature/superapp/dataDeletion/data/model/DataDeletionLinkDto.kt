/*
 * Gson maps the JSON "link" field into this single-value holder.
 */
package taxi.tap30.passenger.feature.superapp.dataDeletion.data.model

import com.google.gson.annotations.SerializedName

data class DataDeletionLinkDto(
    @SerializedName("link")
    val link: String
)
