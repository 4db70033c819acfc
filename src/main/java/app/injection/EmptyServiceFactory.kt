/*
 * Returns a fresh EmptyService on each call, built with no arguments and with no scope lookups.
 */
package app.injection

import emptyservice.EmptyService
import functions.TwoArgFunction
import params.InjectionParameters
import scope.KoinScope

class EmptyServiceFactory : TwoArgFunction<KoinScope, InjectionParameters, EmptyService> {
    override fun invoke(scope: KoinScope, parameters: InjectionParameters): EmptyService {
        return EmptyService()
    }
}
