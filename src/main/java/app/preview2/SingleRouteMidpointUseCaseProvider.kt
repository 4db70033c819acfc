/*
 * Koin definition that builds SingleRouteMidpointUseCase, resolving its polyline-to-LatLng
 * decoding dependency from the scope by inferred type.
 */
package app.preview2

import app.eta.tooltip.SingleRouteMidpointUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SingleRouteMidpointUseCaseProvider :
    Function2<Scope, ParametersHolder, SingleRouteMidpointUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SingleRouteMidpointUseCase {
        return SingleRouteMidpointUseCase(
            decodePolylineToLatLngsUseCase = p1.get(null, parameters = null)
        )
    }
}
