package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import destinationservice.DestinationService
import org.koin.android.ext.android.getKoinScope

/**
 * Looks up DestinationService from the callbacks' default scope when invoked; constructing this
 * object performs no lookup.
 */
internal class InjectDestinationService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<DestinationService> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DestinationService {
        return callbacks.getKoinScope().get(DestinationService::class, qualifier, parameters as () -> Nothing)
    }
}
