package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import locationservice.LocationService
import org.koin.android.ext.android.getKoinScope

/**
 * Provider for LocationService. The lookup runs inside invoke, so the scope must be usable by the
 * first call.
 */
internal class InjectLocationService(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<LocationService> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LocationService {
        return callbacks.getKoinScope().get(LocationService::class, qualifier, parameters as () -> Nothing)
    }
}
