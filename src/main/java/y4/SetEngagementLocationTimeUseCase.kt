/*
 * Passes a location straight to the repository's engagement location-time setter, without
 * suspending or returning anything.
 */
package y4

import crowdsourcing.CrowdsourcingRepository
import app.flags.LatLng

open class SetEngagementLocationTimeUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open fun execute(location: LatLng) {
        crowdsourcingRepository.setEngagementLocationTime(location)
    }
}
