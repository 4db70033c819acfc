/*
 * Describes one grid row read from JSON: the components it shows and a layout type that Gson reads
 * from the wire strings below.
 */
package taxi.tap30.passenger.feature.superapp.data.model

import com.google.gson.annotations.SerializedName

data class RowDto(
    @SerializedName("components") val superAppComponentsDto: List<SuperAppComponentDto>,
    @SerializedName("type") val typeDto: Type,
) {
    enum class Type {
        /**
         * Gson matches these strings exactly, so "2LARGE" becomes TwoLarge.
         */
        @SerializedName("2LARGE")
        TwoLarge,
        @SerializedName("2AVERAGE")
        TwoAverage,
        @SerializedName("3COMBINED")
        ThreeCombined,
        @SerializedName("3AVERAGE")
        ThreeAverage,
        @SerializedName("4SMALL")
        FourSmall,
        @SerializedName("CAROUSEL")
        CAROUSEL
    }
}
