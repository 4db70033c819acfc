package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Represents an estimated price range
 * @param minPrice Minimum of the range
 * @param maxPrice Maximum of the range
 */
@Keep
data class EstimatedPrice(val minPrice: Number, val maxPrice: Number) : Serializable
