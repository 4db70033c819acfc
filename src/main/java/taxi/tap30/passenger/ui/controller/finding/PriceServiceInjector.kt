/*
 * Fetches a SuperAppNavigator from the given Koin scope each time it is invoked, passing the
 * optional qualifier and parameters straight through.
 */
package taxi.tap30.passenger.ui.controller.finding

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import service.SuperAppNavigator

class PriceServiceInjector(
    private val scope: Scope,
    private val q: Qualifier?,
    private val p: ParametersDefinition?
) : Function0<SuperAppNavigator> {
    override fun invoke(): SuperAppNavigator {
        return scope.get(SuperAppNavigator::class, q, p)
    }
}
