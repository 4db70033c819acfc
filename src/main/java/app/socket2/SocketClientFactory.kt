/*
 * Builds socket clients for a given URL and Socket.IO options. It hands each new IOSocketClient
 * the same set of injected collaborators it was given: message builders, JSON conversion, channel
 * lookup, dispatchers, logging, connectivity reporting and app config. Every call to createSocket
 * makes a fresh client, so repeated calls with the same URL do not share a connection.
 */
package app.socket2

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import com.google.gson.Gson
import io.socket.client.IO
import app.socket.GetSocketChannelsUseCase

class SocketClientFactory(
    private val socketIOFactory: SocketIoClientFactory,
    private val socketAckFactory: SocketMessageBuilder,
    private val gson: Gson,
    private val getSocketChannelsUseCase: GetSocketChannelsUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val chuckerSocketLogger: ChuckerSocketLogger,
    private val setNetworkConnectivityStatusUseCase: SetNetworkConnectivityStatusUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
) : SocketClientCreator {

    override fun createSocket(url: String, ioOptions: IO.Options): SocketClient {
        // Arguments are passed by position, so their order must stay in step with the
        // IOSocketClient constructor parameters.
        return IOSocketClient(
            url,
            ioOptions,
            socketIOFactory,
            socketAckFactory,
            gson,
            getSocketChannelsUseCase,
            coroutineDispatcherProvider,
            chuckerSocketLogger,
            setNetworkConnectivityStatusUseCase,
            getAppConfigUseCase,
        )
    }
}
