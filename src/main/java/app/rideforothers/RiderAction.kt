package app.rideforothers

import taxi.tap30.passenger.domain.entity.Rider

interface RiderAction {

    fun execute(rider: Rider?)

    /**
     * The default reset is execute(null), so execute must accept null.
     */
    fun reset() {
        execute(null)
    }
}
