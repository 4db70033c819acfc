/*
 * Parsed super-app search config; every parameter has a default, so missing keys give enable false
 * and null categories and static.
 */
package taxi.tap30.api.models.superApp

import com.google.gson.annotations.SerializedName

data class SuperAppSearchConfigDto(

        @SerializedName("enable") val enable: Boolean = false,

        @SerializedName("categories") val categories: List<SuperAppSearchCategoryDto>? = null,

        @SerializedName("static") val static: SuperAppSearchStaticDto? = null
)
