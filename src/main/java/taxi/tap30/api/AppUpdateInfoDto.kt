/*
 * Gson-mapped app update description with version name, change lines, download links and a forced
 * flag; skipCount and description are its only nullable fields.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AppUpdateInfoDto(
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("changes")
    val changes: List<String>,
    @SerializedName("isForced")
    val isForced: Boolean,
    @SerializedName("links")
    val links: List<DownloadLinkDto>,
    @SerializedName("skipCount")
    val skipCount: Int?,
    @SerializedName("description")
    val description: String?
)
