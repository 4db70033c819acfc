package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.DeliveryContact

/**
 * Serializing throws unless DeliveryContact is Serializable as well; deliveryContact is required.
 */
@Keep
data class InRidePeykInfoResponse(val deliveryContact: DeliveryContact) :
  Serializable
