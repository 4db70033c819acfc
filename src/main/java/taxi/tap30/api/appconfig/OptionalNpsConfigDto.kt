/*
 * Holds the optional NPS config as Gson reads it, with a nullable delay.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

data class OptionalNpsConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("delayTimeMills")
    val delayTimeMills: Long? = null
)
