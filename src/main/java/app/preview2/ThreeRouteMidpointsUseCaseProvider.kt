/*
 * Koin definition that builds ThreeRouteMidpointsUseCase, resolving its polyline-to-LatLng
 * decoding dependency from the scope by inferred type.
 */
package app.preview2

import app.eta.tooltip.ThreeRouteMidpointsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ThreeRouteMidpointsUseCaseProvider :
    Function2<Scope, ParametersHolder, ThreeRouteMidpointsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ThreeRouteMidpointsUseCase {
        return ThreeRouteMidpointsUseCase(
            decodePolylineToLatLngsUseCase = p1.get(null, parameters = null)
        )
    }
}
