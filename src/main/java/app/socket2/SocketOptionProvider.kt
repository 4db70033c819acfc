/*
 * Assembles Socket.IO client options from the app config and the channel list. It picks the
 * transports and records the subscribed channel names in PollingFlagStore. It also sends channel
 * name-to-version pairs as extra headers.
 */
package app.socket2

import app.config4.GetAppConfigUseCase
import com.google.gson.Gson
import io.socket.client.IO
import okhttp3.OkHttpClient
import app.socket.GetSocketChannelsUseCase
import app.socket.PollingFlagStore
import taxi.sollafen.socket.core.SocketExtraHeaders

class SocketOptionProvider(
	private val appConfigUseCase: GetAppConfigUseCase,
	private val getSocketChannelsUseCase: GetSocketChannelsUseCase,
	private val socketSubscribedChannelsRepository: PollingFlagStore,
) {

	suspend fun execute(
		okHttpClient: OkHttpClient,
		socketQuery: String,
		socketExtraHeaders: SocketExtraHeaders,
		gson: com.google.gson.Gson
	): IO.Options {
		val rideOnSocketConfig =
				appConfigUseCase.execute().value?.rideOnSocketConfig
		// Long polling is only offered as a transport when the app config enables it
		val socketTransports =
			if (rideOnSocketConfig?.longPolling == true) arrayOf("polling", "websocket") else arrayOf(
				"websocket"
			)

		// If two channels share an event name, toMap keeps the last version.
		val socketTopics = getSocketChannelsUseCase.execute()
			.map { it.event.eventName to it.event.eventVersion }
			.toMap()

		socketSubscribedChannelsRepository.updateSubscribedChannels(socketTopics.keys.toList())

		val opts = IO.Options()
		// Reconnection waits grow from 1 s to at most 5 s, and connecting times out after 20 s.
		opts.reconnection = true
		opts.reconnectionDelay = 1000
		opts.reconnectionDelayMax = 5000
		opts.timeout = 20000
		opts.forceNew = true
		// These are static setters on IO, so they also affect sockets created later.
		IO.setDefaultOkHttpWebSocketFactory(okHttpClient)
		IO.setDefaultOkHttpCallFactory(okHttpClient)
		opts.query = socketQuery
		opts.transports = socketTransports
		opts.extraHeaders = socketExtraHeaders.getExtraHeadersMap(gson, socketTopics)
		return opts
	}
}
