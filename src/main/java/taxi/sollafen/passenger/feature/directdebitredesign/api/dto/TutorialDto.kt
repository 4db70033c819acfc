/*
 * Gson model of the tutorial: title, highlight strings and description, each possibly null.
 */
package taxi.sollafen.passenger.feature.directdebitredesign.api.dto

import com.google.gson.annotations.SerializedName

data class TutorialDto(
    @SerializedName("title") val title: String?,
    @SerializedName("highlights") val highlights: List<String>?,
    @SerializedName("description") val description: String?,
)
