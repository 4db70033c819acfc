/*
 * Converts a toggle's OFF or ON state to the matching analytics screen state.
 */
package app.update

import app.toggle.ToggleState

internal fun ToggleState.toAnalyticsScreenState(): AnalyticsScreenState {
    return when (this) {
        ToggleState.OFF -> AnalyticsScreenState.SCREEN_STATE_OFF
        ToggleState.ON -> AnalyticsScreenState.SCREEN_STATE_ON
    }
}
