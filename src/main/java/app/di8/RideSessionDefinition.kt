/*
 * Wraps the scope's userLocationApi dependency in a new UserLocationApiImpl each time Koin invokes
 * this definition.
 */
package app.di8

import locationapi.UserLocationApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RideSessionDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        UserLocationApiImpl(userLocationApi = scope.get())
}
