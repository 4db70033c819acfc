/*
 * Gson-parsed flag saying whether a general feature is enabled.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GeneralFeatureConfigDto(
    @SerializedName("enable") val enable: Boolean
)
