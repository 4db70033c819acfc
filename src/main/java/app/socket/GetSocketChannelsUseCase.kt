package app.socket

import taxi.sollafen.socket.core.SocketChannelSetup

/**
 * The channels the socket subscribes to on each connection, each with the event it carries.
 */
interface GetSocketChannelsUseCase {
    suspend fun execute(): List<SocketChannelSetup>
}
