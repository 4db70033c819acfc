/*
 * Wraps the scope's Android Context in a new ContextService; the Context is its only dependency,
 * so this factory works once Context is bound.
 */
package app.injection

import android.content.Context
import functions.TwoArgFunction
import params.InjectionParameters
import scope.KoinScope
import storage.ContextService

class ContextServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, ContextService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ContextService {
        return ContextService(
            context = scope.get(
                Context::class, null, null)
        )
    }
}
