/*
 * Holds one smart-preview entry as read from or written to JSON by Gson, with each property bound
 * to the key in its SerializedName annotation. Origin and destination use the nested SmartPlace
 * type, and price uses the nested Price type.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Gson fills properties by reflection, so the null default for id takes effect only when this
 * class is built from Kotlin code.
 */
data class SmartPreviewDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("token")
    val token: String,
    @SerializedName("serviceKey")
    val serviceKey: String,
    @SerializedName("origin")
    val origin: SmartPlace,
    @SerializedName("destination")
    val destination: SmartPlace,
    @SerializedName("price")
    val price: Price?,
    @SerializedName("skipPreview")
    val skipPreview: Boolean,
    @SerializedName("iconId")
    val iconId: Int,
    @SerializedName("type")
    val type: String
) {

    /**
     * The parent's price is nullable, and numberOfPassengers may be absent too, so readers must
     * handle both nulls.
     */
    data class Price(
        @SerializedName("passengerShare")
        val passengerShare: Long,
        @SerializedName("discount")
        val discount: Long,
        @SerializedName("numberOfPassengers")
        val numberOfPassengers: Int?
    )

    /**
     * location uses the domain Coordinates type, unlike the CoordinatesDto in
     * SmartPreviewFavorite.
     */
    data class SmartPlace(
        @SerializedName("title")
        val title: String,
        @SerializedName("address")
        val address: String,
        @SerializedName("shortAddress")
        val shortAddress: String,
        @SerializedName("location")
        val location: Coordinates,
        @SerializedName("mapTitle")
        val mapTitle: String
    )
}
