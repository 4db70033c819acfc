/*
 * Serializable request describing a destination search edit: camera point, optional delivery
 * contact, an editing flag and the edited destination's index.
 */
package taxi.tap30.passenger.domain.util.deeplink

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.DeliveryContact

/**
 * editingDestinationIndex defaults to -1 when omitted, a value that is never a valid list index.
 */
@Keep
data class EditSearchRequest(
    val camera: LatLng,
    val deliveryContact: DeliveryContact?,
    val isEditing: Boolean,
    val editingDestinationIndex: Int = -1
) : Serializable
