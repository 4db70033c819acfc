/*
 * Gson model of a badge: a background colour, an optional text colour and text, and one of three
 * badge types.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class BadgeDto(
    @SerializedName("bgColor")
    val bgColorDto: String,
    @SerializedName("textColor")
    val textColorDto: String?,
    @SerializedName("text")
    val textDto: String?,
    @SerializedName("type")
    val typeDto: Type
) {

    /**
     * SerializedName maps the JSON values PILL, NPILL and DOT onto these constants.
     */
    enum class Type {
        @SerializedName("PILL")
        Pill,

        @SerializedName("NPILL")
        NPill,

        @SerializedName("DOT")
        Dot,
    }
}
