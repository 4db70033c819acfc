/*
 * Saves changed ride settings and then publishes the result. The execute method sends the ride's
 * id, the new places, the loyal-customer flag, the optional cash discount and the delivery
 * contacts to RideRepository. It then passes the ride that the repository returns to setRide on
 * the Dispatcher2. Both steps run in order inside one suspend call, so setRide is never reached if
 * the repository call throws.
 */
package ui.editdestination

import app.state4.RideRepository
import ride.mapping2.Dispatcher2
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

class UpdateRideSetting(
    private val rideRepository: RideRepository,
    private val setRideUseCase: Dispatcher2,
) {

    suspend fun execute(
        ride: Ride,
        places: List<Place>,
        loyalCustomerValidated: Boolean,
        cashDiscount: Int? = null,
        deliveryContacts: List<DeliveryContact>
    ) {
        val updatedRide = rideRepository
            .updateRideSettings(
                rideId = ride.id,
                places = places,
                loyalCustomerValidated = loyalCustomerValidated,
                cashDiscount = cashDiscount,
                deliveryContacts = deliveryContacts
            )
        setRideUseCase.setRide(updatedRide)
    }
}
