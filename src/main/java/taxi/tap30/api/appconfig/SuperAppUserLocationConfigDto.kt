/*
 * Holds user-location settings from JSON; the selector flag and the millisecond timeout may be
 * absent.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

data class SuperAppUserLocationConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("isLocationSelectorVisible")
    val isLocationSelectorVisible: Boolean?,
    @SerializedName("retrieveLocationTimeoutMillis")
    val retrieveLocationTimeoutMillis: Long? = null
)
