package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * shouldShowInLannoDor is nullable, so callers must handle an unset value as well as true
 * and false.
 */
data class ReturnRideConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("shouldShowInLannoDor")
    val shouldShowInLannoDor: Boolean? = null
)
