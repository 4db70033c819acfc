/*
 * Returns whatever the edited ride settings store currently holds, unchanged.
 */
package app.ride8

import app.state4.EditedRideSettingsStore

class GetEditedRideSettingsUseCase(
    private val editedRideSettingsRepository: EditedRideSettingsStore,
) {
    fun execute() = editedRideSettingsRepository.getEditedRideSettings()
}
