/*
 * Builds a SessionTokenStore, not a generic store, from the scope's Android Context;
 * SessionFactory requests this type when it assembles SessionManager.
 */
package app.injection

import android.content.Context
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope
import storage.SessionTokenStore

class ContextStoreFactory : TwoArgFunction<KoinScope, InjectionParameters, SessionTokenStore> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): SessionTokenStore {
        return SessionTokenStore(
            context = scope.get(
                Context::class, null, null)
        )
    }
}
