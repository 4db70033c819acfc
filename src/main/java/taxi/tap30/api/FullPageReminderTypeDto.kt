/*
 * Enum of the two full-page types, reminder or block, matched by name when Gson reads them.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class FullPageReminderTypeDto {
    @SerializedName("FULL_PAGE_REMINDER")
    FULL_PAGE_REMINDER,

    @SerializedName("FULL_PAGE_BLOCK")
    FULL_PAGE_BLOCK
}
