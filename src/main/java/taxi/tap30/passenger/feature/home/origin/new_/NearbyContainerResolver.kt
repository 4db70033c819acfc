package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import kp.a_2
import nearby.container.NearbyContainer
import ro.getDefaultScope

class NearbyContainerResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> NearbyContainer {
    /**
     * Each call repeats the scope lookup; this class stores no resolved instance.
     */
    override fun invoke(): NearbyContainer {
        return callbacks.getDefaultScope().get(NearbyContainer::class, qualifier, parameters)
    }
}
