/*
 * Koin definition that builds a FourRouteDifferenceMidpointsUseCase, resolving its
 * polyline-decoding dependency from the calling scope by inferred type, with no qualifier or
 * parameters.
 */
package app.preview2

import app.eta.tooltip.FourRouteDifferenceMidpointsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FourRouteDifferenceMidpointsUseCaseProvider :
    Function2<Scope, ParametersHolder, FourRouteDifferenceMidpointsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FourRouteDifferenceMidpointsUseCase {
        return FourRouteDifferenceMidpointsUseCase(
            decodePolylineToLatLngsUseCase = p1.get(null, parameters = null)
        )
    }
}
