package taxi.tap30.passenger

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable

/**
 * Container object for pickup suggestion
 *
 * @param oldLocation old location for pickup
 * @param newLocation new location for pickup
 * @param oldPassengerShare old passenger share for pickup
 * @param newPassengerShare new passenger share for pickup
 * @param oldDiscount old discount for pickup
 * @param newDiscount new discount for pickup
 * @param numberOfPassenger number of passenger for pickup
 * @param etaText eta text for pickup
 */
@Keep
data class PickUpSuggestion(
    val oldLocation: LatLng,
    val newLocation: LatLng,
    val oldPassengerShare: Long,
    val newPassengerShare: Long,
    val oldDiscount: Long,
    val newDiscount: Long,
    val numberOfPassenger: Int,
    val etaText: String?
) :
    Serializable
