/*
 * Koin definition function that builds a ScreenNavigator from two scope-resolved dependencies;
 * nothing passed in the parameters holder is read.
 */
package app.di8

import app.navigation.routes4.ScreenNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContextAdapterFactory : (Scope, ParametersHolder) -> ScreenNavigator {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ScreenNavigator(scope.get(), scope.get())
}
