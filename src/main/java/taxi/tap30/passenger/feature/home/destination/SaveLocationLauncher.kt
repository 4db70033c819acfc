/*
 * Runs SaveLocationCoroutine for one address item on the screen's UI dispatcher, suspending the
 * caller until the save has finished.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlinx.coroutines.withContext
import nearby.NearbyViewModel

private class SaveLocationLauncher(
    private val screen: SelectNewDestinationScreen,
    private val item: NearbyViewModel.AddressItem
) {
    suspend fun invoke() {
        withContext(screen.coroutineContexts.uiDispatcher()) {
            SaveLocationCoroutine(screen, item)()
        }
    }
}
