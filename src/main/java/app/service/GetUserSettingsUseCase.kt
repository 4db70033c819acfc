/*
 * Asks the repository to fetch user settings if they are not yet fetched, then returns the
 * repository's settings flow for callers to observe.
 */
package app.service

import app.data.repository.SeniorModeSettings

import taxi.tap30.passenger.domain.entity.UserSettings

import kotlinx.coroutines.flow.Flow as i

class GetUserSettingsUseCase(private val userSettingsRepository: SeniorModeSettings) {
    fun execute(): i<UserSettings> {
        userSettingsRepository.fetchUserSettingsIfNotFetched()
        return userSettingsRepository.userSettings()
    }
}
