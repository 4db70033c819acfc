/*
 * Keeps a single socket client in step with a connection-status flow and republishes its incoming
 * messages as one event stream. Starting the component launches a collector on the status flow:
 * Connect builds the client or reconnects it, and Disconnect closes it and drops the reference.
 * Each newly built client gets a listener job that pushes its messages into eventFlow, which
 * events() exposes to subscribers. send() writes only through a client that reports itself
 * connected. The socket, initJob and reconnectJob fields are the state these paths share.
 */
package app.socket2

import android.util.Log
import app.base.LifecycleComponent
import app.debug3.EventsProvider
import app.dispatch.CoroutineDispatcherProvider
import app.socket.GetSocketConnectionStatus
import app.socket.SocketAgentProvider
import app.socket.SocketService
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import taxi.sollafen.socket.core.SocketAgent
import taxi.sollafen.socket.core.SocketConnectionStatus
import taxi.sollafen.socket.core.SocketEventData
import taxi.sollafen.socket.core.SocketExtraHeaders
import taxi.sollafen.pack.data.socket.core.SocketUpwardEvent
import taxi.sollafen.socket.core.SocketUrl

class SocketMicroService(
    private val getSocketConnectionStatus: GetSocketConnectionStatus,
    private val gson: Gson,
    private val socketUrl: SocketUrl,
    private val socketExtraHeaders: SocketExtraHeaders,
    private val socketAgentProvider: SocketAgentProvider,
    private val okHttpClient: OkHttpClient,
    private val socketClientFactory: SocketClientFactory,
    private val socketOptionProvider: SocketOptionProvider,
    private val debugMockCakeProxy: EventsProvider,
    dispatcherProvider: CoroutineDispatcherProvider,
) : LifecycleComponent(dispatcherProvider), SocketService {

    private var socket: SocketClient? = null
    private var initJob: Job? = null
    private var reconnectJob: Job? = null

    /**
     * With replay 0, subscribers receive only events emitted after they start collecting; the
     * buffer of 100 lets emit return without suspending until 100 events are waiting on a slow
     * collector.
     */
    private val eventFlow = MutableSharedFlow<SocketEventData>(
        replay = 0,
        extraBufferCapacity = 100,
    )

    override fun create() {
        start()
    }

    override fun onStart() {
        initialize()
    }

    private fun initialize() {
        // Guards against repeated onStart calls stacking a second status collector; initJob is
        // never reset here, so initialization happens once per instance.
        if (initJob != null) return
        Log.i(TAG, "Initialized")
        initJob =
            launch {
                // collectLatest cancels the handling of the previous status at its next suspension
                // point once a newer status arrives.
                getSocketConnectionStatus.execute()
                    .collectLatest { status ->
                        when (status) {
                            SocketConnectionStatus.Disconnect -> {
                                disconnect()
                            }

                            SocketConnectionStatus.Connect -> {
                                connect()
                            }
                        }
                    }
            }
    }

    /**
     * Handles three cases: with no client it builds one, with a disconnected client it reconnects
     * that same client, and with a connected client it does nothing.
     */
    suspend fun connect() {
        Log.i(TAG, "Connect event received")
        val existingSocket = socket
        if (existingSocket == null) {
            Log.i(TAG, "Connect event received: Socket did not exist")
            val agent = socketAgentProvider.createSocketAgent()
            val newQueryString = buildAgentQuery(agent)
            // Derives a client from the shared one with its own timeouts: 20 seconds to connect
            // and one minute each for reads and writes.
            val builder = okHttpClient.newBuilder()
            builder.connectTimeout(20, TimeUnit.SECONDS)
            builder.writeTimeout(1, TimeUnit.MINUTES)
            builder.readTimeout(1, TimeUnit.MINUTES)
            val client = builder.build()
            val opts = socketOptionProvider.execute(
                okHttpClient = client,
                socketQuery = newQueryString,
                socketExtraHeaders = socketExtraHeaders,
                gson = gson,
            )
            val newSocket: SocketClient? = socketClientFactory.createSocket(
                url = socketUrl.url,
                ioOptions = opts,
            )
            // socket is set before connecting so restartEventListener sees the new client; if the
            // factory returns null, socket stays null and the listener step returns early.
            socket = newSocket
            newSocket?.connect()
            // Runs only for a freshly built client, so a reconnected existing client keeps the
            // listener job it already has.
            restartEventListener()
        } else {
            if (!existingSocket.connected()) {
                Log.i(TAG, "Connect event received: Socket existed and needs reconnection")
                existingSocket.connect()
            } else {
                Log.i(TAG, "Connect event received: Socket existed and was connected")
            }
        }
    }

    private fun disconnect() {
        Log.i(TAG, "Disconnected")
        socket?.disconnect()
        // Clearing the reference makes the next Connect build a fresh client instead of
        // reconnecting the old one.
        socket = null
    }

    fun connected(): Boolean {
        // Returns false when no client exists.
        return socket?.connected() ?: false
    }

    private fun restartEventListener() {
        val currentSocket = socket ?: return
        // Cancels the previous listener so only one job forwards messages into eventFlow.
        reconnectJob?.cancel()
        reconnectJob =
            launch {
                currentSocket.messages().collect {
                    val (event, data) = it
                    Log.i("Socket Connection for $event:", "${data}")

                    eventFlow.emit(
                        SocketEventData(
                            event = event,
                            data = data,
                        ),
                    )
                }
            }
    }

    private fun buildAgentQuery(agent: SocketAgent): String =
        "socketVersion=v2&agent=" + gson.toJson(agent)

    override fun events(): Flow<SocketEventData> {
        return eventFlow.filterNotNull()
    }

    @Throws(org.json.JSONException::class)
    private fun wrapInParams(
        jsonObject: org.json.JSONObject,
        key: String,
    ): org.json.JSONObject {
        // For example, wrapping {"a":1} with key "k" yields {"params":{"k":{"a":1}}}.
        return org.json.JSONObject().put("params", org.json.JSONObject().put(key, jsonObject))
    }

    override fun send(
        event: SocketUpwardEvent,
        payloadString: String,
    ): Boolean {
        // Returns false without sending when there is no client or it is not connected.
        val client = socket?.takeIf { it.connected() } ?: return false
        // payloadString is inserted verbatim as a JSON value, so {"id":5} becomes the value of the
        // "payload" key.
        val messageWrapper =
            """{
            "payload": $payloadString
            }
        """.trimIndent()
        val logMessage = "Sending socket message for $event:\n$messageWrapper"
        println(logMessage)
        client.emit(event.eventName, messageWrapper)
        // true means only that emit was called on a connected client.
        return true
    }

    private companion object {
        const val TAG = "Socket connection"
    }
}
