/*
 * Resolves a PriceServiceDependency from the scope field on every call, forwarding the stored
 * qualifier and parameters lambda unchanged.
 */
package taxi.tap30.passenger.ui.controller

import services.PriceServiceDependency

class PriceServiceResolver(
    private val scope: vl.a_2,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): PriceServiceDependency {
        return scope.get(
            PriceServiceDependency::class,
            qualifier,
            parameters
        )
    }
}
