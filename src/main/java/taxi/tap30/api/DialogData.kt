/*
 * Dialog text and action that Gson maps from JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * negativeText has no SerializedName, so Gson matches it by its field name; actionLink and
 * negativeText may be null.
 */
data class DialogData(
    @SerializedName("action") val action: String,
    @SerializedName("actionLink") val actionLink: String?,
    @SerializedName("title") val title: String,
    @SerializedName("content") val content: String,
    @SerializedName("positiveText") val positiveText: String,
    val negativeText: String?
)
