/*
 * Creates a new SimpleService on every call; it takes nothing from the scope, so no other binding
 * is needed to build it.
 */
package app.injection

import kotlin.Function2 as TwoArgFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.scope.Scope as KoinScope
import simpleservice.SimpleService

class SimpleServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, SimpleService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): SimpleService {
        return SimpleService()
    }
}
