/*
 * Returns a new ContextProvider holding the Android Context resolved from the scope, which must
 * already have a Context binding when this runs.
 */
package app.injection

import android.content.Context
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope
import storage.ContextProvider

class ContextProviderFactory : TwoArgFunction<KoinScope, InjectionParameters, ContextProvider> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): ContextProvider {
        return ContextProvider(
            context = scope.get(
                Context::class, null, null)
        )
    }
}
