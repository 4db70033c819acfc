/*
 * Describes one service by its key, with the API domains and web URLs read from snake_case JSON
 * keys.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class SuperAppServiceDto(@SerializedName("key") val key: String,
                              @SerializedName("api_domains") val domains: List<String> = emptyList(),
                              @SerializedName("web_urls") val webUrls: List<String>? = null)
