/*
 * Creates a MapboxLocationTracker per invocation, with the context resolved from the scope as its
 * only dependency.
 */
package app.di8

import app.location16.MapboxLocationTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SupportChatDefinition :

    Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, it: ParametersHolder): Any =

        MapboxLocationTracker(context = scope.get())
}
