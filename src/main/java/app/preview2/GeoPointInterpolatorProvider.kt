/*
 * Koin definition that builds a GeoPointInterpolator from its no-argument constructor; it resolves
 * nothing from the scope, so it needs no other registrations.
 */
package app.preview2

import app.eta.tooltip.GeoPointInterpolator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GeoPointInterpolatorProvider : Function2<Scope, ParametersHolder, GeoPointInterpolator> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GeoPointInterpolator {
        return GeoPointInterpolator(
        )
    }
}
