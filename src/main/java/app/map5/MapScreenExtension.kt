/*
 * Calls onChange each time the holder's screen flow emits a screen other than the given one, until
 * the collecting coroutine is cancelled.
 */
package app.map5

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScreenStateHolder.onCurrentScreenVisibilityChange(
    screen: RideScreen,
    onChange: () -> Unit
) {
    this@onCurrentScreenVisibilityChange.screen.collectLatest {
        if (it != screen) {
            onChange()
        }
    }
}
