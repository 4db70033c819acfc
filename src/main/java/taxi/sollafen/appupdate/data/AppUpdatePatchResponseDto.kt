/*
 * Gson-mapped patch response: the patch URL and name may be null, while hasNewUpdate always
 * arrives as a string.
 */
package taxi.sollafen.appupdate.data

import com.google.gson.annotations.SerializedName

data class AppUpdatePatchResponseDto(
    @field:SerializedName("patchUrl")
    val patchUrl: String?,
    @field:SerializedName("patchName")
    val patchName: String?,
    @field:SerializedName("hasNewUpdate")
    val hasNewUpdate: String
)
