package repository

import discovery.DiscoveryLayout
import kotlinx.coroutines.flow.StateFlow

/**
 * The super-app discovery layout: the stored copy, refreshed from the server.
 */
interface DiscoveryRepository {
    suspend fun fetchRemoteAndUpdateCache()

    /**
     * Null while no layout was stored or fetched yet.
     */
    fun getLayout(): StateFlow<DiscoveryLayout?>
}
