/*
 * Cancellation notice: key and subKey may be null, while title, text and the button list are
 * declared non-null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class CancellationNoticeDto(
    @SerializedName("key") val key: String?,
    @SerializedName("subKey") val subKey: String?,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String,
    @SerializedName("buttons") val buttons: List<CancellationNoticeButtonDto>
)
