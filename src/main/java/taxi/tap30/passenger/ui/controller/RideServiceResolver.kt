/*
 * Resolves a RideServiceDependency from the scope field on every call, passing the stored
 * qualifier and parameters lambda through.
 */
package taxi.tap30.passenger.ui.controller

import services.RideServiceDependency

class RideServiceResolver(
    private val scope: vl.a_2,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): RideServiceDependency {
        return scope.get(
            RideServiceDependency::class,
            qualifier,
            parameters
        )
    }
}
