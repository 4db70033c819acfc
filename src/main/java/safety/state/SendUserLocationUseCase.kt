/*
 * Acts as a LocationUpdater that forwards each coordinate update, with its accuracy, to the safety
 * repository.
 */
package safety.state

import app.stream.LocationUpdater
import oldsafety.SafetyRepository
import taxi.tap30.passenger.domain.entity.Coordinates

class SendUserLocationUseCase(
    private val safetyRepository: SafetyRepository
) : LocationUpdater {
    override suspend fun execute(coordinates: Coordinates, accuracy: Float) {
        safetyRepository.sendUserLocation(coordinates, accuracy)
    }
}
