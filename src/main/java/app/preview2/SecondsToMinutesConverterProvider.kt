/*
 * Koin definition that creates a SecondsToMinutesConverter with its no-argument constructor; it
 * resolves nothing from the scope.
 */
package app.preview2

import app.eta.tooltip.SecondsToMinutesConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondsToMinutesConverterProvider : Function2<Scope, ParametersHolder, SecondsToMinutesConverter> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SecondsToMinutesConverter {
        return SecondsToMinutesConverter(
        )
    }
}
