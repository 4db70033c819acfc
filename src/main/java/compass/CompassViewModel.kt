/*
 * Keeps the compass button's visibility and rotation as state. mapMoved derives both from the map
 * bearing through applyState, and a click is sent out as a ClickCompass action through
 * applyAction.
 */
package compass

import m2.BaseViewModel
import dispatchers.DispatcherProvider

class CompassViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
) : BaseViewModel<CompassViewModel.CompassState, CompassViewModel.CompassAction>(
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    initialState = CompassState(),
) {

    /**
     * Bearing 45.7 truncates to 45, so the button is visible with rotation 314.3. Bearing 0.4
     * truncates to 0, which hides it.
     */
    fun mapMoved(bearing: Float) {
        applyState { rotateState(bearing) }
    }

    fun onCompassClicked() {
        applyAction(CompassAction.ClickCompass)
    }

    // Hidden while the map points north; the icon turns against the bearing.
    private fun CompassState.rotateState(bearing: Float) = copy(
        isVisible = bearing.toInt() != 360 && bearing.toInt() != 0,
        rotation = (360f - bearing),
    )

    data class CompassState(
        val isVisible: Boolean = false,
        val rotation: Float = 0f,
    ) {
        // The printed form says "State" rather than the class name.
        override fun toString(): String = "State(isVisible=$isVisible, rotation=$rotation)"
    }

    sealed class CompassAction {
        data object ClickCompass : CompassAction()
    }
}
