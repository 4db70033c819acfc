/*
 * Gson-mapped settings for number masking: an on/off flag plus optional content for a success
 * screen.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NumberMaskingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("userSettingSuccess")
    val userSettingSuccess: NumberMaskingUserSettingSuccessDto?
)
