package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import coordinators.OriginCoordinator
import kp.a_2
import ro.getDefaultScope

class OriginCoordinatorResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginCoordinator {
    /**
     * Resolves again per call; no resolved coordinator is stored in this class.
     */
    override fun invoke(): OriginCoordinator {
        return callbacks.getDefaultScope().get(OriginCoordinator::class, qualifier, parameters)
    }
}
