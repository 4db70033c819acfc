/*
 * Builds a SessionTokenStore, not a generic store, from the scope's Android Context;
 * SessionFactory requests this type when it assembles SessionManager.
 */
package app.injection

import android.content.Context
import functions.TwoArgFunction
import params.InjectionParameters
import scope.KoinScope
import storage.SessionTokenStore

class ContextStoreFactory : TwoArgFunction<KoinScope, InjectionParameters, SessionTokenStore> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): SessionTokenStore {
        return SessionTokenStore(
            context = scope.get(
                Context::class, null, null)
        )
    }
}
