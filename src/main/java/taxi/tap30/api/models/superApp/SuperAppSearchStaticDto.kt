package taxi.tap30.api.models.superApp

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, which gives a no-argument constructor, so Gson keeps these
 * defaults for missing keys.
 */
data class SuperAppSearchStaticDto(
        @SerializedName("searchIcons") val searchIcons: List<String>? = null,
        @SerializedName("searchPlaceHolder") val searchPlaceHolder: String? = null,
        @SerializedName("locationEnabled") val locationEnabled: Boolean = true,
        @SerializedName("recentSearchesEnabled") val recentSearchesEnabled: Boolean = true,
        @SerializedName("trendSearchesEnabled") val trendSearchesEnabled: Boolean = false,
        @SerializedName("trendsDurations") val trendsDurations :List<String>? = null

        )
