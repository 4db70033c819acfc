/*
 * Fetches an OriginCoordinator from the Koin scope of the given component callbacks on each
 * invocation, forwarding the qualifier and parameters captured at construction, either of which
 * may be null.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import coordinator.OriginCoordinator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

final class OriginCoordinatorResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> OriginCoordinator {
    override fun invoke(): OriginCoordinator {
        return callbacks.getKoinScope().get(OriginCoordinator::class, qualifier, parameters)
    }
}
