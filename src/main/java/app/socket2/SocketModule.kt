/*
 * Declares the Koin dependency graph for the socket layer. Each single definition yields one
 * shared instance per container, while each factory definition builds a fresh instance on every
 * lookup. SocketMicroService is created once and also served as SocketService, so both types
 * resolve to the same object. Bare get() arguments are resolved by their expected type from the
 * container.
 */
@file:JvmName("SocketModule")

package app.socket2

import org.koin.core.module.Module
import org.koin.dsl.module
import app.error.ServerUrls
import app.socket.GetSocketConnectionStatus
import app.socket.PollingFlagStore
import app.socket.SocketAgentProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import app.socket.SocketService
import taxi.tap30.passenger.data.preferences.nonNullStringPref
import taxi.sollafen.socket.core.SocketExtraHeaders
import taxi.sollafen.socket.core.SocketUrl

fun socketModule(): Module = module {

	single {
		SocketExtraHeaders()
	}

	single<SocketMessaging> {
		CoroutineSocketMessaging(socketConnection = get())
	}

	single<app.debug3.EventsProvider> { app.debug3.ReleaseEventsProvider() }

	single {
		SocketMicroService(
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get()
		)
	}

	// Reuses the SocketMicroService singleton rather than constructing a second service.
	single<SocketService> {
		get<SocketMicroService>()
	}

	factory {
		SocketOptionProvider(
			appConfigUseCase = get(),
			getSocketChannelsUseCase = get(),
			socketSubscribedChannelsRepository = get()
		)
	}

	factory<SocketAgentProvider> {
		SocketAgentFactory(context = get(), deviceInfoRepository = get())
	}

	single<GetSocketConnectionStatus> {
		ObserveSocketConnectionStatus(
			userDataStore = get(),
			getNetworkFirstAppConfigUseCase = get(),
			observeSeniorWebViewOpenUseCase = get(),
		)
	}


	factory<SocketDataParser> {
		GsonSocketDataParser(gson = get())
	}

	factory {
		SocketIoClientFactory()
	}

	factory<SocketClientFactory> {
		SocketClientFactory(
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get(),
			get()
		)
	}

	factory {
		SocketMessageBuilder()
	}

	factory {
		ChuckerSocketLogger()
	}

	single {
		val prefName = "CONFIGURABLE_SECURE_SERVER_ADDRESS"
		val serverAddress by nonNullStringPref(
			prefName,
			ServerUrls.defaultServerUrl
		)

		// The socket endpoint is the configured server address without its "/api" path
		SocketUrl(serverAddress.replace("/api", ""))
	}

	single {
		PollingFlagStore()
	}
}
