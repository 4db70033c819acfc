/*
 * Gson-mapped shape of a full-page reminder, carrying its type key, title and body text.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.paymentsettings.FullPageReminderTypeDto

data class FullReminderDto(
    @SerializedName("key") val key: FullPageReminderTypeDto,
    @SerializedName("title") val title: String,
    @SerializedName("text") val text: String
)
