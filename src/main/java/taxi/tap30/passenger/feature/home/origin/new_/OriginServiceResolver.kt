package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import kp.a_2
import ro.getDefaultScope
import services.OriginService

class OriginServiceResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginService {
    /**
     * Resolves again on every call; nothing is cached here, so keep the result if needed.
     */
    override fun invoke(): OriginService {
        return callbacks.getDefaultScope().get(OriginService::class, qualifier, parameters)
    }
}
