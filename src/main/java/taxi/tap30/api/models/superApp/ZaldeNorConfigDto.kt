package taxi.tap30.api.models.superApp

import com.google.gson.annotations.SerializedName

data class ZaldeNorConfigDto(

        @SerializedName("enable") val enable: Boolean = false,

        @SerializedName("categories") val categories: List<ZaldeNorCategoryDto>? = null,

        @SerializedName("static") val static: ZaldeNorStaticDto? = null
)
