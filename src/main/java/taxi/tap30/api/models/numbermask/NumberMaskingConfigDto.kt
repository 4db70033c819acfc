/*
 * Gson-mapped number masking config: an enable flag plus optional user-setting success content.
 */
package taxi.tap30.api.models.numbermask

import com.google.gson.annotations.SerializedName

data class NumberMaskingConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("userSettingSuccess") val userSettingSuccess: NumberMaskingUserSettingSuccessDto?
)
