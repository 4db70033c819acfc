package purchaseflow

import taxi.tap30.passenger.domain.entity.riderequest.PassengerPurchaseFlowMetaData

/**
 * Gives the timings of the purchase flow (cab, origin, destination or suggestion picks) that go
 * with a ride request, or null when there are none to send.
 */
interface GetPassengerPurchaseFlowMetaData {
    fun getMetadata(): PassengerPurchaseFlowMetaData?
}
