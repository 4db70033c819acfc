/*
 * Holds the server's answer about an available update patch, readable through Gson field names or
 * kotlinx serialization; only hasNewUpdate is required.
 */
package ir.sollafen.yadegar.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AppUpdatePatchResponseDto(
    @SerializedName("patchUrl") val patchUrl: String?,
    @SerializedName("patchName") val patchName: String?,
    @SerializedName("hasNewUpdate") val hasNewUpdate: Boolean,
    @SerializedName("targetVersion") val targetVersion: String? = null,
    @SerializedName("patchSize") val patchSize: Long? = null,
)
