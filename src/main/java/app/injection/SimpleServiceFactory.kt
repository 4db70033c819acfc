/*
 * Creates a new SimpleService on every call; it takes nothing from the scope, so no other binding
 * is needed to build it.
 */
package app.injection

import functions.TwoArgFunction
import params.InjectionParameters
import scope.KoinScope
import simpleservice.SimpleService

class SimpleServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, SimpleService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): SimpleService {
        return SimpleService()
    }
}
