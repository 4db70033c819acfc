package ride.mapping2

import editride.EditedRideSettings

/**
 * Writes the passenger's edited ride settings (destinations, receivers, return trip) for the
 * ongoing ride, or resets them to no edit.
 */
interface ResetEditedRideSettingsUseCase {
    fun execute(editedRideSettings: EditedRideSettings)

    fun reset()
}
