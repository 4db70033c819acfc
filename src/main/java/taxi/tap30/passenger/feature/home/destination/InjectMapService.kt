package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import mapservice.MapService

/**
 * Looks MapService up in the callbacks' default scope on each invoke, not when constructed.
 */
internal class InjectMapService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<MapService> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): MapService {
        return callbacks.getKoinScope().get(MapService::class, qualifier, parameters as () -> Nothing)
    }
}
