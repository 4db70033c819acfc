/*
 * Declares a Koin module that wires startup and in-ride services: a single list of lifecycle
 * components, a shared polling flag, the socket channels, and the executor that consumes them. The
 * list is built once, so whether each listed component is shared depends on its own definition;
 * only InRidePaymentWalletsMicroService among them is defined here. Socket channels are singles,
 * while the executor and the update use cases are factories that are rebuilt on each request.
 */
@file:JvmName("ServiceModule")

package app.di9

import org.koin.core.module.dsl.factoryOf
import passenger.safety.UpdateActiveSafetyUseCase
import ride.location.UpdateRideLocation
import ride.update.UpdateRideInfoUseCase
import ride.mapping2.SetRideExtraInfoUseCase
import app.socket.activeorder.ActiveOrderEventHandler
import cancellation.socket.LateCancellationSocketHandler
import app.chat.di.ChatNotificationMicroService
import fabnotification.InRideFabMicroService
import app.base.LifecycleComponent
import app.rideonsocket.location.SocketLocationChannel
import app.locationtracker.LocationTrackerMicroService
import app.menu.notifications.MenuNotificationsObserverService
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.module.dsl.singleOf
import ridepreviewscreen.LastRideLocationUpdater
import app.polling.AppStartupSocketServicesExecutor
import app.polling.InAppNotificationRepository
import app.polling.Pollable
import app.polling.PollingFlag
import app.ride.socket2.SocketRideEventHandler
import safetychat.SafetyChatSocketService
import app.safetyonsocket.SafetyOnSocketChannel
import app.socket2.SocketMicroService
import taxi.tap30.passenger.service.microservices.geolocation.WifiAccessPointTrackerMicroService
import taxi.tap30.passenger.ui.chat.ChatOnSocketService
import app.telephony.InHouseGeoLocationMicroService
import app.telephony.CalbevanLocationMicroService
import app.telephony.TelephonyTracker
import app.wallet.inride.InRidePaymentWalletsMicroService

fun serviceModule(): Module = module {

    // Holds twelve entries in this order; a component with a definition but no entry here can
    // still be resolved but is absent from this list.
    single<List<LifecycleComponent>> {
        listOf(
            get<ChatNotificationMicroService>(),
            get<InAppNotificationRepository>(),
            get<InRideFabMicroService>(),
            get<SocketMicroService>(),
            get<ChatOnSocketService>(),
            get<MenuNotificationsObserverService>(),
            get<LocationTrackerMicroService>(),
            get<InHouseGeoLocationMicroService>(),
            get<CalbevanLocationMicroService>(),
            get<WifiAccessPointTrackerMicroService>(),
            get<TelephonyTracker>(),
            get<InRidePaymentWalletsMicroService>(),
        )
    }

    single { InRidePaymentWalletsMicroService(get(), get(), get()) }

    // Requests for Pollable all get the same PollingFlag, so its state is shared by every
    // consumer.
    single<Pollable> { PollingFlag() }

    // Built again for each request.
    factory { LastRideLocationUpdater(get()) }

    // Single, so the safety chat channel is collected once however often the executor is built.
    single { SafetyChatSocketService(get(), get(), get(), get()) }

    // A factory, so each request builds a new executor; the safety, ride-event, location and
    // safety-chat services are singles, so successive executors reuse those same instances.
    factory {
        AppStartupSocketServicesExecutor(
            get(),
            get(),
            get<SafetyOnSocketChannel>(),
            get<SocketRideEventHandler>(),
            get<SocketLocationChannel>(),
            get<LateCancellationSocketHandler>(),
            get<ActiveOrderEventHandler>(),
            get<SafetyChatSocketService>()
        )
    }
    // singleOf resolves constructor arguments from the graph and keeps one instance of each
    // channel.
    singleOf(::SafetyOnSocketChannel)
    singleOf(::SocketRideEventHandler)
    singleOf(::SocketLocationChannel)
    // factoryOf creates a new use case on every request.
    factoryOf(::UpdateActiveSafetyUseCase)
    factoryOf(::UpdateRideInfoUseCase)
    factoryOf(::SetRideExtraInfoUseCase)
    factoryOf(::UpdateRideLocation)

}
