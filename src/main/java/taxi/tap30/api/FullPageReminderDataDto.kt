/*
 * Gson-parsed content of a full-page reminder; every field except isDismissible is nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * The false default for isDismissible is used when this class is built directly in Kotlin.
 */
data class FullPageReminderDataDto(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("isDismissible") val isDismissible: Boolean = false,
    @SerializedName("dismissButtonText") val dismissButtonText: String?,
    @SerializedName("action") val action: FullPageReminderActionDto?
)
