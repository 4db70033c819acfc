/*
 * Suggested pickup location with per-service price improvements and an optional ETA improvement.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The JSON keys pricingImprovements and etaImprovement are renamed to prices and eta.
 */
@Keep
data class PickUpSuggestions(
    @SerializedName("location")
    val location: Coordinates,
    @SerializedName("pricingImprovements")
    val prices: List<RidePreviewServicePrice>,
    @SerializedName("etaImprovement")
    val eta: Int?
) : Serializable
