/*
 * Stores the last network connectivity status for both use case interfaces: the execute with a
 * parameter writes it, and the parameterless execute returns it as a flow.
 */
package app.state4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import app.socket2.GetNetworkConnectivityStatusUseCase
import app.socket2.NetworkConnectivityStatus
import app.socket2.SetNetworkConnectivityStatusUseCase

class RideStatusHolder : GetNetworkConnectivityStatusUseCase,
    SetNetworkConnectivityStatusUseCase {
    /**
     * Null marks that nothing has been reported yet; filterNotNull hides it, so collectors get
     * nothing until the first status arrives.
     */
    private val statusFlow = MutableStateFlow<NetworkConnectivityStatus?>(
        null
    )

    override fun execute(status: NetworkConnectivityStatus) {
        statusFlow.value = status
    }

    /**
     * A new collector gets the current status at once if one is set, then later changes; equal
     * consecutive statuses are not re-emitted.
     */
    override fun execute(): Flow<NetworkConnectivityStatus> {
        return statusFlow.filterNotNull()
    }
}
