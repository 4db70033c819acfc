/*
 * Stores a notification on/off flag and a hint counter in preferences. The flag is also mirrored
 * in a StateFlow, read from the preference only once, at construction. updateIsEnabled writes the
 * flow and the preference together. The counter has no flow and is read on each call.
 */
package app.state4

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import taxi.tap30.passenger.data.preferences.booleanPref
import taxi.tap30.passenger.data.preferences.intPref

class ReturnRideNotificationSettings {
    private var _isEnabled by booleanPref("EvraLioNotificationEnabled", true)
    private var _settingsHintShownCount by
        intPref("EvraLioNotificationSettingsHintShownCount", 0)
    /**
     * Seeded from the stored preference, so observers start with the persisted value.
     */
    private val enabledState = MutableStateFlow(_isEnabled)
    private val enabledFlow = enabledState.asStateFlow()

    fun isEnabledFlow(): StateFlow<Boolean> = enabledFlow

    fun updateIsEnabled(enabled: Boolean) {
        enabledState.value = enabled
        _isEnabled = enabled
    }

    fun getSettingsHintShownCount(): Int = _settingsHintShownCount

    fun increaseSettingsHintShownCount() {
        // One call moves a stored 2 to 3; with nothing stored, counting starts from the 0 given to
        // intPref.
        _settingsHintShownCount = _settingsHintShownCount + 1
    }
}
