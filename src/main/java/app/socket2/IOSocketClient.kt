/*
 * Runs a Socket.IO connection whose lifetime is driven by coroutines. connect() marks the
 * connection as wanted, and startConnection() tears down any previous session, opens the socket
 * and registers the channel, connect, error and disconnect handlers under a fresh child Job.
 * Channel messages go into messagesFlow with their event and are acknowledged by id. The connect
 * event and Ping events feed pingFlow, which drives a reconnect watchdog and an optional
 * connectivity-status timer. disconnect() clears the request flag, so restarts that are still
 * pending stop at startConnection().
 */
package app.socket2

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import org.json.JSONObject as JsonObjectWrapper
import app.socket.GetSocketChannelsUseCase
import com.google.gson.Gson
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import taxi.sollafen.socket.core.SocketChannelSetup
import taxi.sollafen.socket.core.SocketEvent
import taxi.sollafen.socket.core.SocketHealthCheckDto

internal class IOSocketClient(
    url: String,
    ioOptions: IO.Options,
    socketIOFactory: SocketIoClientFactory,
    private val socketAckFactory: SocketMessageBuilder,
    private val gson: Gson,
    private val getSocketChannelsUseCase: GetSocketChannelsUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
    private val chuckerSocketLogger: ChuckerSocketLogger,
    private val setNetworkConnectivityStatusUseCase: SetNetworkConnectivityStatusUseCase,
    private val getAppConfigUseCase: GetAppConfigUseCase
) : SocketClient {
    /**
     * Checked by startConnection(), which every delayed restart goes through, so restarts pending
     * after disconnect() do nothing.
     */
    private var isConnectionRequested: Boolean = false
    /**
     * Parent of the coroutines of the current session; tearDownSocket() cancels it so the old
     * session's watchdogs and subscription stop.
     */
    private var connectionJob: Job? = null
    private val socket: Socket = socketIOFactory.create(url, ioOptions)
    /**
     * tryEmit never suspends: with no collector a value is discarded, and once 100 items wait for
     * slow collectors further messages are dropped.
     */
    private val messagesFlow = MutableSharedFlow<Pair<SocketEvent, JsonObjectWrapper>>(
        extraBufferCapacity = SOCKET_MESSAGE_BUFFER_CAPACITY
    )
    /**
     * Not tied to connectionJob, so coroutines launched here survive the teardown they trigger.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcherProvider.ioDispatcher())
    /**
     * One slot of buffer lets tryEmit from socket callbacks succeed while collectors are still
     * busy.
     */
    private val pingFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )

    override fun messages(): Flow<Pair<SocketEvent, JsonObjectWrapper>> = messagesFlow

    override fun connect() {
        isConnectionRequested = true
        startConnection()
    }

    override fun connected() = socket.connected()
    override fun disconnect() {
        tearDownSocket()
        isConnectionRequested = false
    }

    private fun startConnection() {
        if (!isConnectionRequested) {
            return
        }
        // socket.off() inside the teardown removes the previous session's handlers before new ones
        // are registered on the same socket.
        tearDownSocket()

        val job = Job()
        connectionJob = job
        val connectionScope = CoroutineScope(scope.coroutineContext + job)
        socket.connect()
        subscribeChannels(connectionScope)
        subscribeConnect(connectionScope)
        subscribeToServerError(connectionScope)
        listenToPingTimeout(connectionScope)
    }

    override fun emit(eventName: String, json: String) {
        socket.emit(eventName, json)
    }

    private fun detectNoisyNetwork(scope: CoroutineScope) {
        scope.launch {
            // With no config value or no noise settings, no connectivity status is published for
            // this session.
            val networkNoiseHandling = getAppConfigUseCase.execute().value?.networkNoiseHandling ?: return@launch
            // For example, a connectivityTimeoutSeconds of 10 gives 10000 ms.
            val timeoutMillis = TimeUnit.SECONDS.toMillis(networkNoiseHandling.connectivityTimeoutSeconds.toLong())
            pingFlow
                .flatMapLatest {
                    flow {
                        emit(NetworkConnectivityStatus.Connected)

                        delay(timeoutMillis)

                        emit(NetworkConnectivityStatus.Disconnected)
                    }
                }
                .collect {
                    setNetworkConnectivityStatusUseCase.execute(it)
                }
        }
    }

    private fun tearDownSocket() {
        // Sends collectors an Unknown event with an empty object before the session ends.
        messagesFlow.tryEmit(Pair(SocketEvent.Unknown, JsonObjectWrapper()))
        connectionJob?.cancel()
        socket.off()
        socket.disconnect()
    }

    private fun getAckId(message: JsonObjectWrapper): String? {
        // A missing key and a JSON null both give null; other values come back as strings, so the
        // number 7 becomes "7".
        return if (message.isNull("id")) null else message.optString("id")
    }

    private fun listenToPingTimeout(scope: CoroutineScope) {
        scope.launch {
            pingFlow.flatMapLatest {
                flow {
                    // Pings at 0 s and 20 s restart the timer, so with no further ping the
                    // reconnect fires at 50 s.
                    delay(PingTimeoutReconnect)
                    emit(Unit)
                }
            }.collectLatest {
                reconnect()
            }
        }

        detectNoisyNetwork(scope)
    }

    /**
     * Runs in the outer scope because tearDownSocket() cancels connectionJob, which would
     * otherwise cancel this coroutine halfway.
     */
    private fun reconnect() {
        scope.launch {
            tearDownSocket()
            delay(ReconnectDelay)
            startConnection()
        }
    }

    private fun sendAck(ackId: String) {
        socket.emit("v1/ack", socketAckFactory.create(ackId))
    }

    private fun subscribeChannels(scope: CoroutineScope) {
        scope.launch {
            // A failing use case is swallowed, and the session then has no channel handlers.
            kotlin.runCatching {
                val channels = getSocketChannelsUseCase.execute()
                // If a teardown happened during the fetch, the handlers are not attached to the
                // socket that is now in use.
                ensureActive()
                channels.forEach { subscribeChannel(it) }
            }
        }
    }

    private fun subscribeChannel(setup: SocketChannelSetup) {
        socket.on(setup.channelName) {
            onSocketMessage(setup, it)
        }
    }

    private fun onSocketMessage(setup: SocketChannelSetup, arrayOfAny: Array<Any>) {
        val messageData = arrayOfAny.firstOrNull() as? JsonObjectWrapper
        val body = messageData?.optJSONObject("payload")

        chuckerSocketLogger.log(setup.channelName, body.toString())

        println("socket chanelName: ${setup.channelName}")
        println("socket data body $body")

        // When the message has no id, the return also skips the ping and delivery-receipt steps
        // below.
        if (body != null && messageData != null) {
            messagesFlow.tryEmit(setup.event to body)
            val ackId = getAckId(messageData) ?: return
            sendAck(ackId)
        }

        // A Ping restarts both the reconnect timer and the connectivity timer.
        if (setup.event == SocketEvent.Ping) {
            pingFlow.tryEmit(Unit)
        }

        // The server's delivery callback, if any, is the last Ack among the arguments
        val deliveryReceipt = arrayOfAny.filterIsInstance<Ack>().lastOrNull()
        // The reply is the current time serialised as a health-check DTO; any failure of the call
        // is ignored.
        if (deliveryReceipt != null) {
            kotlin.runCatching {
                deliveryReceipt.call(
                    gson.toJson(SocketHealthCheckDto(System.currentTimeMillis()))
                )
            }
        }
    }

    private fun subscribeConnect(scope: CoroutineScope) {
        socket.on("connect") { args ->
            onConnectEvent(args)
        }
    }

    private fun onConnectEvent(args: Array<Any>) {
        // A connect counts as a ping, so the watchdogs start counting from the moment the socket
        // connects.
        pingFlow.tryEmit(Unit)
    }

    private fun subscribeToServerError(scope: CoroutineScope) {
        socket.on("v1/error") { args ->
            onServerErrorEvent(args)
        }
        socket.on("disconnect") { args ->
            onDisconnectEvent(scope, args)
        }
    }

    private fun onServerErrorEvent(args: Array<Any>) {
        reconnect()
    }

    private fun onDisconnectEvent(scope: CoroutineScope, args: Array<Any>) {
        // Only a disconnect started by the server restarts after 2 s. This coroutine belongs to
        // connectionJob, so a teardown within that window cancels the restart.
        if (args.any{ it == "io server disconnect" }) {
            scope.launch {
                delay(2000L)
                startConnection()
            }
        }
    }

    companion object {
        /**
         * Capacity of messagesFlow.
         */
        const val SOCKET_MESSAGE_BUFFER_CAPACITY = 100

        /**
         * 30 s without a ping triggers reconnect().
         */
        const val PingTimeoutReconnect = 30000L
        /**
         * Pause between teardown and a new connection in reconnect().
         */
        const val ReconnectDelay = 5000L
    }
}
