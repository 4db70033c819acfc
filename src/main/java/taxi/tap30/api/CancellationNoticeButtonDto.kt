/*
 * One button of a cancellation notice, holding only its label text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationNoticeButtonDto(
    @SerializedName("text") val text: String
)
