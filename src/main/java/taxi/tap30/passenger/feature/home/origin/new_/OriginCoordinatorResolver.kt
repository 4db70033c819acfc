/*
 * Fetches an OriginCoordinator from the Koin scope of the given component on every call, passing
 * along the optional qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import coordinators.OriginCoordinator
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

class OriginCoordinatorResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginCoordinator {
    override fun invoke(): OriginCoordinator {
        // The unchecked cast trusts that the supplier yields Koin parameters; any other return
        // type fails only once Koin invokes it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginCoordinator::class, qualifier, parameters as ParametersDefinition?)
    }
}
