package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import nearby.container.NearbyContainer

/**
 * Supplies NearbyContainer on demand from the callbacks' default scope, keyed by type and the
 * stored qualifier.
 */
internal class InjectNearbyContainer(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<NearbyContainer> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): NearbyContainer {
        return callbacks.getKoinScope().get(NearbyContainer::class, qualifier, parameters as () -> Nothing)
    }
}
