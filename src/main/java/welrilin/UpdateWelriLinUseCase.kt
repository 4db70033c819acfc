package welrilin

import app.location.domain.LocationUpdater
import app.location8.WelriLinSource
import location3.Location

class UpdateWelriLinUseCase constructor(
    private val welriLinRepository: WelriLinSource
) : LocationUpdater {
    /**
     * Forwards each location to the source unchanged to fulfil LocationUpdater.
     */
    override fun execute(location: Location) {
        welriLinRepository.updateLocation(location)
    }
}
