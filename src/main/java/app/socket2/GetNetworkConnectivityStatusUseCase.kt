package app.socket2

import kotlinx.coroutines.flow.Flow

/**
 * Read side of the connectivity status the socket client reports.
 */
interface GetNetworkConnectivityStatusUseCase {
    fun execute(): Flow<NetworkConnectivityStatus>
}
