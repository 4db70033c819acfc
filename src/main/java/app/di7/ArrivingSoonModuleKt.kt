/*
 * Registers factory definitions so that each request for ArrivingSoonMessageViewModel builds a
 * fresh chain: a new GetArrivingSoonMessagesUseCase and a new InAppNotificationConsumer, both
 * backed by InAppNotificationStore, plus the config and dispatcher dependencies. Nothing is cached
 * here. Shared state lives in the store and in GetRideUseCase, which the in-app notification and
 * ride modules register as singletons.
 */
@file:JvmName("ArrivingSoonModuleKt")

package app.di7

import arrivingsoon.ArrivingSoonMessageViewModel
import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import org.koin.dsl.module
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import ride.mapping2.GetRideUseCase
import org.koin.core.scope.Scope
import app.state4.InAppNotificationStore
import app.ride8.GetArrivingSoonMessagesUseCase
import app.ride8.InAppNotificationConsumer

/**
 * Koin module for arriving soon message functionality
 */
fun arrivingSoonModule(): Module {
    return module { registerArrivingSoonModule(this) }
}

/**
 * Takes the module as a parameter so these registrations can be applied to any Module, not only
 * the one that arrivingSoonModule builds.
 */
fun registerArrivingSoonModule(module: Module) {
    // GetArrivingSoonMessagesUseCase
    module.factory<GetArrivingSoonMessagesUseCase> { params -> createArrivingSoonStore(this, params) }

    // InAppNotificationConsumer
    module.factory<InAppNotificationConsumer> { params -> createArrivingSoonRepository(this, params) }

    // ArrivingSoonMessageViewModel
    module.factory<ArrivingSoonMessageViewModel> { params -> createArrivingSoonViewModel(this, params) }
}

fun createArrivingSoonStore(
    scope: Scope,
    params: ParametersHolder
): GetArrivingSoonMessagesUseCase {
    return GetArrivingSoonMessagesUseCase(
        inAppNotificationRepo = scope.get<InAppNotificationStore>(),
        getRideUseCase = scope.get<GetRideUseCase>()
    )
}

fun createArrivingSoonRepository(
    scope: Scope,
    params: ParametersHolder
): InAppNotificationConsumer {
    return InAppNotificationConsumer(scope.get<InAppNotificationStore>())
}

fun createArrivingSoonViewModel(
    scope: Scope,
    params: ParametersHolder
): ArrivingSoonMessageViewModel {
    // The use case and the consumer are resolved through their factory definitions, so this view
    // model never shares them with another caller.
    return ArrivingSoonMessageViewModel(
        getArrivingSoonMessages = scope.get<GetArrivingSoonMessagesUseCase>(),
        consumeArrivingSoonMessageUseCase = scope.get<InAppNotificationConsumer>(),
        appConfigDataStore = scope.get<AppConfigRepository>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
