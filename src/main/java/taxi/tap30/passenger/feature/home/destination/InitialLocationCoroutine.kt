package taxi.tap30.passenger.feature.home.destination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class InitialLocationCoroutine(private val screen: SelectNewDestinationScreen) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Without an initial location the screen falls back to its own handling.
        screen.initialLocation?.let {
            // Switches to the UI dispatcher so the location update always runs there, whatever
            // context invoked this.
            withContext(screen.coroutineContexts.uiDispatcher()) {
                UpdateLocationCoroutine(screen, it)(this)
            }
        } ?: screen.onInitialLocationMissing()
    }
}
