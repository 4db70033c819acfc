/*
 * Wraps the scope's Android Context in a new ContextService; the Context is its only dependency,
 * so this factory works once Context is bound.
 */
package app.injection

import android.content.Context
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope
import storage.ContextService

class ContextServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, ContextService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ContextService {
        return ContextService(
            context = scope.get(
                Context::class, null, null)
        )
    }
}
