package app.startup

import taxi.tap30.passenger.domain.entity.StartupExperience

/**
 * The start-up experience (splash or no splash, DNS gate ...) the app runs with.
 */
interface StartupExperienceProvider {
    fun getStartupExperience(): StartupExperience
}
