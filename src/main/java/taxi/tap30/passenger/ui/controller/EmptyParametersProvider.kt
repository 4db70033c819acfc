/*
 * Builds a new Koin parameter holder with no values each time it is invoked.
 */
package taxi.tap30.passenger.ui.controller

import org.koin.core.parameter.parametersOf

object EmptyParametersProvider {
    operator fun invoke(): org.koin.core.parameter.ParametersHolder {
        return parametersOf()
    }
}
