package taxi.tap30.api.appconfig

import com.google.gson.annotations.SerializedName

/**
 * Every field but enable is nullable, so readers must handle absent values.
 */
data class SuperAppRideSuggestionConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("locationTimeoutMillis") val locationTimeoutMillis: Long?,
    @SerializedName("shouldSkipNps") val shouldSkipNps: Boolean?,
    @SerializedName("style") val style: SuperAppRideSuggestionStyleDto?
)
