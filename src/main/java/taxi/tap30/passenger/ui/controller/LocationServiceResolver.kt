/*
 * Resolves a LocationDependency from the scope field on each call, passing the stored qualifier
 * and parameters lambda through unchanged.
 */
package taxi.tap30.passenger.ui.controller

import services.LocationDependency

class LocationServiceResolver(
    private val scope: vl.a_2,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): LocationDependency {
        return scope.get(
            LocationDependency::class,
            qualifier,
            parameters
        )
    }
}
