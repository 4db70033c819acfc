package taxi.tap30.api.models.superApp

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null and are copied unchanged into SuperAppSearchCategory.
 */
data class SuperAppSearchCategoryDto(
        @SerializedName("name") val name: String,
        @SerializedName("displayName") val displayName: String,
        @SerializedName("image") val image: String
)
