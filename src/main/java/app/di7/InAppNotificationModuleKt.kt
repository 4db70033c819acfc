@file:JvmName("InAppNotificationModuleKt")

package app.di7

import com.google.gson.Gson
import definition.BeanDefinition
import definition.Kind
import definition.KoinDefinition
import app.dispatch.CoroutineDispatcherProvider
import dsl.module
import instance.SingleInstanceFactory
import module.Module
import app.polling.InAppNotificationRepository
import org.koin.core.parameter.ParametersHolder
import registry.ScopeRegistry
import org.koin.core.scope.Scope
import app.socket.SocketMessaging
import app.state4.InAppNotificationStore

fun inAppNotificationModule(): Module {
    return module { registerInAppNotificationModule(this) }
}

fun registerInAppNotificationModule(module: Module) {
    // InAppNotificationStore — Singleton
    val storeDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        InAppNotificationStore::class,
        null,
        { params -> provideInAppNotificationService(this, params) },
        Kind.Singleton,
        emptyList()
    )
    // Queued for eager creation only when the module is flagged createdAtStart.
    val storeSingle = SingleInstanceFactory(storeDefinition)
    module.indexPrimaryType(storeSingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(storeSingle)
    }
    KoinDefinition(module, storeSingle)

    // InAppNotificationRepository — Singleton
    val repositoryDefinition = BeanDefinition(
        ScopeRegistry.rootScopeQualifier,
        InAppNotificationRepository::class,
        null,
        { params -> createInAppNotificationManager(this, params) },
        Kind.Singleton,
        emptyList()
    )
    // InAppNotificationStore resolves this singleton, so both types refer to one repository
    // object. SocketMessaging, Gson and CoroutineDispatcherProvider must be registered in other
    // modules.
    val repositorySingle = SingleInstanceFactory(repositoryDefinition)
    module.indexPrimaryType(repositorySingle)
    if (module._createdAtStart) {
        module.prepareForCreationAtStart(repositorySingle)
    }
    KoinDefinition(module, repositorySingle)
}

/**
 * Returns the repository under its store type instead of building a second instance.
 */
fun provideInAppNotificationService(
    scope: Scope,
    params: ParametersHolder
): InAppNotificationStore {
    return scope.get<InAppNotificationRepository>()
}

fun createInAppNotificationManager(
    scope: Scope,
    params: ParametersHolder
): InAppNotificationRepository {
    return InAppNotificationRepository(
        scope.get<SocketMessaging>(),
        scope.get<Gson>(),
        scope.get<CoroutineDispatcherProvider>()
    )
}
