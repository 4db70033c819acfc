/*
 * Hands the given location to the repository's engagement location time setter in a synchronous
 * call returning nothing.
 */
package usecase

import app.flags.LatLng
import crowdsourcing.CrowdsourcingRepository

open class SetEngagementLocationTimeUseCase(
    private val crowdsourcingRepository: CrowdsourcingRepository,
) {
    open fun execute(location: LatLng) {
        crowdsourcingRepository.setEngagementLocationTime(location = location)
    }
}
