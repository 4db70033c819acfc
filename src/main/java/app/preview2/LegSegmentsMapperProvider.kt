/*
 * Koin definition that creates a LegSegmentsMapper with its no-argument constructor; nothing is
 * resolved from the scope.
 */
package app.preview2

import app.eta.tooltip.LegSegmentsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LegSegmentsMapperProvider : Function2<Scope, ParametersHolder, LegSegmentsMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LegSegmentsMapper {
        return LegSegmentsMapper(
        )
    }
}
