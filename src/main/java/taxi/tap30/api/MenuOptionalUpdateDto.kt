/*
 * Gson-mapped enable flag with an optional URL that defaults to null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class MenuOptionalUpdateDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("url") val url: String? = null
)
