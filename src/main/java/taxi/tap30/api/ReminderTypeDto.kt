/*
 * Enum that Gson maps from the reminder strings in a RechargeDto.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

enum class ReminderTypeDto {

    /**
     * Each SerializedName value matches its constant name, which is also Gson's default for enums.
     */
    @SerializedName("DUE_DATE_REMINDER")
    DUE_DATE_REMINDER,

    @SerializedName("PENALTY_REMINDER")
    PENALTY_REMINDER,
}
