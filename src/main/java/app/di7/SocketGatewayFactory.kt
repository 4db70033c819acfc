/*
 * Creates a RideMessagingMapper from one dependency resolved by type. RideOnSocketModule registers
 * it as a factory, so every injection gets its own instance.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapping.RideMessagingMapper

class SocketGatewayFactory : Function2<Scope, ParametersHolder, RideMessagingMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder): RideMessagingMapper {
        return RideMessagingMapper(
            scope.get(),
        )
    }
}
