/*
 * Wraps the optional reminder payload found under the key fullPageReminderData.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FullPageReminderResponseDto(
    @SerializedName("fullPageReminderData") val data: FullPageReminderDataDto?
)
