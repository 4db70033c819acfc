package taxi.tap30.passenger.safety.api.dto

import com.google.gson.annotations.SerializedName

data class TalmeZaMediaDto(
    @SerializedName("url") val url: String,
    @SerializedName("thumbnailUrl") val thumbnail: String?,
    @SerializedName("type") val type: TalmeZaMediaTypeDto,
) {
    /**
     * Constants match the SerializedName strings. Gson reads an unlisted type value as null
     * despite the non-null declaration.
     */
    enum class TalmeZaMediaTypeDto {
        @SerializedName("VIDEO")
        Video,

        @SerializedName("IMAGE")
        Image,

        @SerializedName("GIF")
        Gif,
    }
}
