package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import kp.a_2
import ro.getDefaultScope
import services.OriginStateService

class OriginStateServiceResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginStateService {
    /**
     * Each call repeats the lookup; no resolved service is held by this object.
     */
    override fun invoke(): OriginStateService {
        return callbacks.getDefaultScope().get(OriginStateService::class, qualifier, parameters)
    }
}
