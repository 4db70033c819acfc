/*
 * Returns a fresh EmptyService on each call, built with no arguments and with no scope lookups.
 */
package app.injection

import emptyservice.EmptyService
import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope

class EmptyServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, EmptyService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): EmptyService {
        return EmptyService()
    }
}
