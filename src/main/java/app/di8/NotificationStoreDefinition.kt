/*
 * Creates an AndroidLocationTracker each time Koin invokes this definition; the context from the
 * scope is its only dependency.
 */
package app.di8

import app.location16.AndroidLocationTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationStoreDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        AndroidLocationTracker(context = scope.get())
}
