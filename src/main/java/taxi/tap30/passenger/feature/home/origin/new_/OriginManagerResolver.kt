package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import kp.a_2
import managers.OriginManager
import ro.getDefaultScope

class OriginManagerResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginManager {
    /**
     * Looks up again per call; no resolved instance is kept in this object.
     */
    override fun invoke(): OriginManager {
        return callbacks.getDefaultScope().get(OriginManager::class, qualifier, parameters)
    }
}
