/*
 * Koin definition that builds RouteDifferenceMidpointsUseCase, resolving its polyline-to-LatLng
 * decoding use case from the scope by inferred type without a qualifier.
 */
package app.preview2

import app.eta.tooltip.RouteDifferenceMidpointsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RouteDifferenceMidpointsUseCaseProvider :
    Function2<Scope, ParametersHolder, RouteDifferenceMidpointsUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RouteDifferenceMidpointsUseCase {
        return RouteDifferenceMidpointsUseCase(
            decodePolylineToLatLngsUseCase = p1.get(null, parameters = null)
        )
    }
}
