/*
 * Resolves a NavigationDependency from the scope field on every call, handing over the stored
 * qualifier and parameters lambda as given.
 */
package taxi.tap30.passenger.ui.controller

import services.NavigationDependency

class NavigationServiceResolver(
    private val scope: vl.a_2,
    private val qualifier: tl.a_2,
    private val parameters: () -> sl.a_2
) {
    operator fun invoke(): NavigationDependency {
        return scope.get(
            NavigationDependency::class,
            qualifier,
            parameters
        )
    }
}
