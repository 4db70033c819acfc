/*
 * Assembles SessionManager from session storage, the token store, the app-config use case, the
 * wallet service, a session tracker and the dispatcher provider. Its inputs can chain through
 * other factories here: ContextStoreFactory builds SessionTokenStore from the Context, and
 * WalletServiceFactory builds WalletService from a JsonStore, which JsonStoreFactory builds.
 */
package app.injection

import app.config4.GetAppConfigUseCase
import app.dispatch.DispatcherProvider
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope
import sessionmanager.SessionManager
import sessiontracking.SessionTracker
import storage.SessionStorage
import storage.SessionTokenStore
import wallet.WalletService

class SessionFactory : TwoArgFunction<KoinScope, InjectionParameters, SessionManager> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): SessionManager {
        return SessionManager(
            sessionStorage = scope.get(
                SessionStorage::class, null, null),
            sessionTokenStore = scope.get(
                SessionTokenStore::class, null, null),
            getAppConfigUseCase = scope.get(
                GetAppConfigUseCase::class, null, null),
            walletService = scope.get(
                WalletService::class, null, null),
            sessionTracker = scope.get(
                SessionTracker::class, null, null),
            dispatchers = scope.get(
                DispatcherProvider::class, null, null)
        )
    }
}
