/*
 * Gson model for the Tara external wallet settings; enable is a required Boolean, while
 * optionalOtp and bottomSheetUi are nullable.
 */
package taxi.tap30.api.appconfigdto

import com.google.gson.annotations.SerializedName

data class TaraExternalWalletAppConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("optionalOtp") val optionalOtp: Boolean? = null,
    @SerializedName("bottomSheetUi") val bottomSheetUi: Boolean? = null,
)
