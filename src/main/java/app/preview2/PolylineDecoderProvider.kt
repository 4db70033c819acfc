/*
 * Koin definition that creates a PolylineDecoder with its no-argument constructor; nothing is
 * resolved from the scope.
 */
package app.preview2

import app.eta.tooltip.PolylineDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PolylineDecoderProvider : Function2<Scope, ParametersHolder, PolylineDecoder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PolylineDecoder {
        return PolylineDecoder(
        )
    }
}
