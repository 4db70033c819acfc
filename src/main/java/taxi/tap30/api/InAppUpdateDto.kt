/*
 * Maps the "enable" flag and the nullable "appUpdateInfo" object of an update response.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class InAppUpdateDto(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("appUpdateInfo")
        val appUpdateInfoDto: AppUpdateInfoDto?
)
