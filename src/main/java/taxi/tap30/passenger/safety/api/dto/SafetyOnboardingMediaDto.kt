package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class SafetyOnboardingMediaDto(
    @SerializedName("url") val url: String,
    @SerializedName("thumbnailUrl") val thumbnail: String?,
    @SerializedName("type") val type: SafetyOnboardingMediaTypeDto,
) {
    /**
     * Constants match the SerializedName strings. Gson reads an unlisted type value as null
     * despite the non-null declaration.
     */
    enum class SafetyOnboardingMediaTypeDto {
        @SerializedName("VIDEO")
        Video,

        @SerializedName("IMAGE")
        Image,

        @SerializedName("GIF")
        Gif,
    }
}
