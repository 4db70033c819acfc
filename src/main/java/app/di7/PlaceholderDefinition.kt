/*
 * Koin definition creating a RideAddressesMapper through its no-argument constructor; scope and
 * parameters are both left unused.
 */
package app.di7

import ride.bottomsheet.discount.RideAddressesMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlaceholderDefinition : Function2<Scope, ParametersHolder, RideAddressesMapper> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RideAddressesMapper = RideAddressesMapper()
}
