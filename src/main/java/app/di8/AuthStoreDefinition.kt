/*
 * Supplies Koin with a new FusedLocationTracker per invocation, taking only the context from the
 * scope.
 */
package app.di8

import app.location16.FusedLocationTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthStoreDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        FusedLocationTracker(context = scope.get())
}
