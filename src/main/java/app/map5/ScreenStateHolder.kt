/*
 * Holds the current RideScreen as a StateFlow that starts at Unknown. updateScreen replaces the
 * value, and setting a screen equal to the current one emits nothing new.
 */
package app.map5

import app.architecture.DefaultViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ScreenStateHolder : DefaultViewModel() {

    private val mutableScreen = MutableStateFlow<RideScreen>(
        RideScreen.Unknown
    )

    val screen: StateFlow<RideScreen> = mutableScreen

    fun updateScreen(screen: RideScreen) {
        mutableScreen.update { screen }
    }
}
