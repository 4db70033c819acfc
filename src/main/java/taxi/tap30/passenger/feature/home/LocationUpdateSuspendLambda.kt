/*
 * Moves the screen's map to its initial location when one is set, and otherwise to the default
 * position.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.withContext

internal class LocationUpdateSuspendLambda(
    private val screen: SelectNewDestinationScreen,
) {
    suspend operator fun invoke() {
        screen.initialLocation?.let {
            // Only this move is switched to the UI dispatcher; the default move runs in the
            // caller's context.
            withContext(context = screen.coroutineContexts.uiDispatcher()) {
                MoveToUiSuspendLambda(screen = screen, lng = it)()
            }
        } ?: run {
            screen.moveMapToDefault()
        }
    }
}
