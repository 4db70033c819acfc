package app.socket

import kotlinx.coroutines.flow.Flow
import taxi.sollafen.socket.core.SocketConnectionStatus

/**
 * Tells the socket service when it should be connected and when disconnected.
 */
interface GetSocketConnectionStatus {
    suspend fun execute(): Flow<SocketConnectionStatus>
}
