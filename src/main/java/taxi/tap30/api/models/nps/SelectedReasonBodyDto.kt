/*
 * Gson-serialized body naming the chosen reason key and its chosen sub-reason keys.
 */
package taxi.tap30.api.models.nps

import com.google.gson.annotations.SerializedName

data class SelectedReasonBodyDto(
    @SerializedName("reasonKey") val reasonKey: String,
    @SerializedName("subReasonKeys") val subReasonKeys: List<String>
)
