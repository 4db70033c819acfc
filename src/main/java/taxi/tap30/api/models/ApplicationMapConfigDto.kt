/*
 * Gson model of map settings: a required style URL and an optional edit-request snapshot URL.
 */
package taxi.tap30.api.models

import com.google.gson.annotations.SerializedName

data class ApplicationMapConfigDto(
    @SerializedName("styleUrl")
    val styleUrl: String,
    @SerializedName("editRequestSnapshotUrl")
    val editRequestSnapshotUrl: String? = null,
)
