/*
 * Holds the super app client discovery config as Gson reads it, with a nullable promotion location
 * timeout.
 */
package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

data class SuperAppClientDiscoveryConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("promotionLocationTimeout")
    val promotionLocationTimeout: Long? = null
)
