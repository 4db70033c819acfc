/*
 * Decides whether to show the anonymous call tutorial and records each showing in the ride
 * repository.
 */
package app.ride3

import app.state4.RideRepository

class AnonymousCallTutorialGate(private val rideRepository: RideRepository) {

    fun execute(): Boolean {
        val result = when {
            // The tutorial is shown at most three times
            rideRepository.getAnonymousCallTutorialShowCount() < 3 -> {
                // The counter rises before true is returned, so counts 0, 1 and 2 show the
                // tutorial, and 3 stops it.
                rideRepository.increaseAnonymousCallTutorialCounter()
                true
            }
            else -> false
        }

        return result
    }
}
