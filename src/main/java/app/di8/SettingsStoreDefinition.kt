/*
 * Creates a NetworkLocationTracker each time Koin invokes this definition, taking only the context
 * from the scope.
 */
package app.di8

import app.location16.NetworkLocationTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SettingsStoreDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        NetworkLocationTracker(context = scope.get())
}
