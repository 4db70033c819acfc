/*
 * Gson reply body whose result is exactly one of two outcomes.
 */
package ir.sollafen.editridereview.api.dto

import com.google.gson.annotations.SerializedName

data class SubmitEditRequestReplyDto(
    @SerializedName("result")
    val result: Reply
) {
    enum class Reply {
        /**
         * The explicit JSON names keep the wire values fixed even if the constants are renamed.
         */
        @SerializedName("ACCEPTED")
        ACCEPTED,

        @SerializedName("REJECTED")
        REJECTED
    }
}
