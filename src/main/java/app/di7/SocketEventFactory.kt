/*
 * Creates a DriverCallMapper from one dependency resolved by type. Because it is registered as a
 * factory, each injection gets a new mapper.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapping.DriverCallMapper

class SocketEventFactory : Function2<Scope, ParametersHolder, DriverCallMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): DriverCallMapper {
        return DriverCallMapper(
            scope.get(),
        )
    }
}
