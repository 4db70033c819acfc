/*
 * Three nullable flags read by Gson; the JSON key useProvider fills the property useProviderCache.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LocationEnhancementDto(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("hasWarmUp")
    val hasWarmUp: Boolean?,
    @SerializedName("useProvider")
    val useProviderCache: Boolean?,
)
