/*
 * Sends an info log through EmbraceLogger under a fixed event name, with the user id, ride id and
 * the ride's delivery request details attached.
 */
package app.ride.store

import app.telemetry.EmbraceLogger
import task.IntTask
import taxi.tap30.passenger.domain.entity.Ride

class DeliverySetReceiverFailureLogger(private val getUserIdUseCase: IntTask) {

    companion object {
        @Deprecated("")
        private const val deliverySetReceiverFailure: String = "DELIVERY_SET_RECEIVER_FAILURE"
    }

    /**
     * The user id is fetched again through the task on each call, and each value is turned into a
     * string before logging.
     */
    private fun buildLogDetails(ride: Ride): Map<String, Any> {
        return mutableMapOf(
            "userId" to getUserIdUseCase.execute().toString(),
            "rideId" to ride.id.toString(),
            "deliveryRequestDetails" to ride.deliveryRequestDetails.toString(),
        )
    }

    fun execute(ride: Ride) {
        EmbraceLogger.logInfo(deliverySetReceiverFailure, buildLogDetails(ride))
    }
}
