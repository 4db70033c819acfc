/*
 * Wraps a single id value into a Koin ParametersHolder, building a new holder each time it is
 * invoked.
 */
package taxi.tap30.passenger.feature.home.destination

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ParametersFactory(
    private val id: Any?,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(id)
    }
}
