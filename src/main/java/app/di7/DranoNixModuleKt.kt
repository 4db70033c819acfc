@file:JvmName("DranoNixModuleKt")

package app.di7

import dranonix.DranoNixMessageViewModel
import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import org.koin.dsl.module
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import ride.mapping2.GetRideUseCase
import org.koin.core.scope.Scope
import app.state4.InAppNotificationStore
import app.ride8.GetDranoNixMessagesUseCase
import app.ride8.InAppNotificationConsumer

/**
 * Koin module for arriving soon message functionality
 */
fun dranoNixModule(): Module {
    return module { registerDranoNixModule(this) }
}

/**
 * All three bindings are factories, so each view model gets its own use case and consumer. They
 * share state only through the InAppNotificationStore and GetRideUseCase singletons.
 */
fun registerDranoNixModule(module: Module) {
    // GetDranoNixMessagesUseCase
    module.factory<GetDranoNixMessagesUseCase> { params -> createDranoNixStore(this, params) }

    // InAppNotificationConsumer
    module.factory<InAppNotificationConsumer> { params -> createDranoNixRepository(this, params) }

    // DranoNixMessageViewModel
    module.factory<DranoNixMessageViewModel> { params -> createDranoNixViewModel(this, params) }
}

fun createDranoNixStore(
    scope: Scope,
    params: ParametersHolder
): GetDranoNixMessagesUseCase {
    // GetRideUseCase is bound in rideDataStoreModule and InAppNotificationStore in
    // inAppNotificationModule. Both modules must be loaded with this one, or this lookup fails
    // when first resolved.
    return GetDranoNixMessagesUseCase(
        inAppNotificationRepo = scope.get<InAppNotificationStore>(),
        getRideUseCase = scope.get<GetRideUseCase>()
    )
}

fun createDranoNixRepository(
    scope: Scope,
    params: ParametersHolder
): InAppNotificationConsumer {
    // Every consumer wraps the same InAppNotificationStore singleton.
    return InAppNotificationConsumer(scope.get<InAppNotificationStore>())
}

fun createDranoNixViewModel(
    scope: Scope,
    params: ParametersHolder
): DranoNixMessageViewModel {
    // Resolving the view model also builds a fresh GetDranoNixMessagesUseCase and
    // InAppNotificationConsumer through the factories above.
    return DranoNixMessageViewModel(
        getDranoNixMessages = scope.get<GetDranoNixMessagesUseCase>(),
        consumeDranoNixMessageUseCase = scope.get<InAppNotificationConsumer>(),
        appConfigDataStore = scope.get<AppConfigRepository>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
