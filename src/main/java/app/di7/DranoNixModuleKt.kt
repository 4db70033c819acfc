@file:JvmName("DranoNixModuleKt")

package app.di7

import dranonix.DranoNixMessageViewModel
import app.config8.AppConfigRepository
import definition.BeanDefinition
import definition.Kind
import definition.KoinDefinition
import app.dispatch.CoroutineDispatcherProvider
import dsl.module
import instance.FactoryInstanceFactory
import module.Module
import org.koin.core.parameter.ParametersHolder
import registry.ScopeRegistry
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
    val useCaseDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        GetDranoNixMessagesUseCase::class,
        null,
        { params -> createDranoNixStore(this, params) },
        Kind.Factory,
        emptyList()
    )
    val useCaseFactory = FactoryInstanceFactory(useCaseDefinition)
    module.indexPrimaryType(useCaseFactory)
    KoinDefinition(module, useCaseFactory)

    // InAppNotificationConsumer
    val repositoryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        InAppNotificationConsumer::class,
        null,
        { params -> createDranoNixRepository(this, params) },
        Kind.Factory,
        emptyList()
    )
    val repositoryFactory = FactoryInstanceFactory(repositoryDefinition)
    module.indexPrimaryType(repositoryFactory)
    KoinDefinition(module, repositoryFactory)

    // DranoNixMessageViewModel
    val viewModelDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        DranoNixMessageViewModel::class,
        null,
        { params -> createDranoNixViewModel(this, params) },
        Kind.Factory,
        emptyList()
    )
    val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
    module.indexPrimaryType(viewModelFactory)
    KoinDefinition(module, viewModelFactory)
}

fun createDranoNixStore(
    scope: Scope,
    params: ParametersHolder
): GetDranoNixMessagesUseCase {
    // GetRideUseCase is bound in rideDataStoreModule and InAppNotificationStore in
    // inAppNotificationModule. Both modules must be loaded with this one, or this lookup fails
    // when first resolved.
    return GetDranoNixMessagesUseCase(
        inAppNotificationStore = scope.get<InAppNotificationStore>(),
        rideStateFlowUseCase = scope.get<GetRideUseCase>()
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
        dranoNixUseCase = scope.get<GetDranoNixMessagesUseCase>(),
        messageFlowService = scope.get<InAppNotificationConsumer>(),
        appConfigurationRepository = scope.get<AppConfigRepository>(),
        coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
    )
}
