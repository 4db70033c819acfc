/*
 * Registers the Koin bindings for ride polling. RideChangeDetector, SocketRideSubscriptionChecker
 * and PollingService are factories, so each lookup builds a new one, while
 * InRideNotificationDismissHandler is one shared instance. Each PollingService takes its coroutine
 * scope and stop callback from the caller, and Koin resolves its other dependencies from this
 * container.
 */
package polling

import kotlinx.coroutines.CoroutineScope
import usecase.notification.InRideNotificationDismissHandler
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * PollingService parameters are read by position, so callers must pass the scope first and the
 * stop callback second, for example parametersOf(scope, onStop).
 */
fun pollingModule(): Module = module {

    /**
     * Provides [RideChangeDetector]
     */
    factory { RideChangeDetector(get()) }

    /**
     * Provides a single instance of [InRideNotificationDismissHandler]
     */
    single { InRideNotificationDismissHandler(get(), get(), get()) }

    /**
     * Provides [SocketRideSubscriptionChecker]
     */
    factory { SocketRideSubscriptionChecker(get()) }

    /**
     * Provides [PollingService] bound to the caller's scope and stop callback
     */
    factory { (scope: CoroutineScope, onStopService: () -> Unit) ->
        PollingService(
            getRideUseCase = get(),
            fetchRideUseCase = get(),
            ridePollingServiceStoppedEventLoggerUseCase = get(),
            rideRepository = get(),
            sendUserLocationUseCase = get(),
            inRideNotificationDismissHandler = get(),
            isPollingEnabledUseCase = get(),
            scope = scope,
            onStopService = onStopService,
            userEventLogger = get(),
        )
    }
}
