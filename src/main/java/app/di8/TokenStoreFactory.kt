/*
 * Koin definition function that builds a CombinedLocationProvider from two scope-resolved
 * dependencies; lookup parameters are never read.
 */
package app.di8

import app.location6.CombinedLocationProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TokenStoreFactory : (Scope, ParametersHolder) -> CombinedLocationProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CombinedLocationProvider(scope.get(), scope.get())
}
