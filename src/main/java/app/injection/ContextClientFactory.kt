/*
 * Creates a ContextClient around the Context looked up by class from the scope; no other
 * dependency is read, so each call needs only that binding.
 */
package app.injection

import android.content.Context
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope
import storage.ContextClient

class ContextClientFactory : TwoArgFunction<KoinScope, InjectionParameters, ContextClient> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ContextClient {
        return ContextClient(
            context = scope.get(
                Context::class, null, null)
        )
    }
}
