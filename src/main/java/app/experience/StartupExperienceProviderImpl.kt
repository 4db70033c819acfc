/*
 * Answers each startup-experience request by passing it straight to the injected repository,
 * adding no caching, state or changes of its own.
 */
package app.experience

import app.service.StartupExperienceRepository
import app.startup.StartupExperienceProvider
import taxi.tap30.passenger.domain.entity.StartupExperience

class StartupExperienceProviderImpl(
    private val startupExperienceSource: StartupExperienceRepository,
) : StartupExperienceProvider {
    override fun getStartupExperience(): StartupExperience = startupExperienceSource.getStartupExperience()
}
