/*
 * Gson-mapped follow-up question with its list of selectable sub-reasons.
 */
package taxi.tap30.api.models.nps

import com.google.gson.annotations.SerializedName

data class SubReasonsDto(
    @SerializedName("question") val question: String,
    @SerializedName("subReasonList") val subReasonList: List<SubReasonDto>
)
