/*
 * Koin definition building a DeliveryDriverInfoUiModelProvider from two dependencies, each
 * resolved from the scope by the type of its constructor parameter.
 */
package app.di7

import delivery.DeliveryDriverInfoUiModelProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PairDefinition : Function2<Scope, ParametersHolder, DeliveryDriverInfoUiModelProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DeliveryDriverInfoUiModelProvider = DeliveryDriverInfoUiModelProvider(
            p1.get(),
            p1.get(),
        )
}
