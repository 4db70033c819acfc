/*
 * Koin definition function that builds a LocationProvider2 from two dependencies resolved by type
 * from the scope; lookup parameters are ignored.
 */
package app.di8

import app.location6.LocationProvider2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthSessionFactory : (Scope, ParametersHolder) -> LocationProvider2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationProvider2 {
        return LocationProvider2(scope.get(), scope.get())
    }
}
