/*
 * Writes edited ride settings into the store. reset clears any edit by passing the NO_EDIT value
 * through execute, so both paths use the same store update.
 */
package app.ride8

import androidx.compose.runtime.internal.StabilityInferred
import app.state4.EditedRideSettingsStore
import ride.mapping2.ResetEditedRideSettingsUseCase
import editride.EditedRideSettings

@StabilityInferred(parameters = 0)
class ResetEditedRideSettingsUseCaseImpl(
    private val editedRideSettingsRepository: EditedRideSettingsStore
) : ResetEditedRideSettingsUseCase {
    override fun execute(editedRideSettings: EditedRideSettings) {
        editedRideSettingsRepository.updateEditedRideSettings(editedRideSettings)
    }

    override fun reset() {
        execute(EditedRideSettings.NO_EDIT)
    }
}
