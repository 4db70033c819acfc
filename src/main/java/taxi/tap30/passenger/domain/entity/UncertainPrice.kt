/*
 * Holds a price range between a lower and an upper PriceShare; Gson reads each field from its
 * named JSON key, and Serializable lets it pass whole.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UncertainPrice(
    @SerializedName("lowerBound")
    val lowerBound: PriceShare,
    @SerializedName("upperBound")
    val upperBound: PriceShare,
    @SerializedName("finalizationTime")
    val finalizationTime: Long,
    @SerializedName("message")
    val message: String?,
) : Serializable
