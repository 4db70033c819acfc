@file:JvmName("InAppNotificationModuleKt")

package app.di7

import com.google.gson.Gson
import app.dispatch.CoroutineDispatcherProvider
import org.koin.dsl.module
import org.koin.core.module.Module
import app.polling.InAppNotificationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.socket.SocketMessaging
import app.state4.InAppNotificationStore

fun inAppNotificationModule(): Module {
    return module { registerInAppNotificationModule(this) }
}

fun registerInAppNotificationModule(module: Module) {
    // InAppNotificationStore — Singleton
    // Queued for eager creation only when the module is flagged createdAtStart.
    module.single<InAppNotificationStore> { params -> provideInAppNotificationService(this, params) }

    // InAppNotificationRepository — Singleton
    // InAppNotificationStore resolves this singleton, so both types refer to one repository
    // object. SocketMessaging, Gson and CoroutineDispatcherProvider must be registered in other
    // modules.
    module.single<InAppNotificationRepository> { params -> createInAppNotificationManager(this, params) }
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
