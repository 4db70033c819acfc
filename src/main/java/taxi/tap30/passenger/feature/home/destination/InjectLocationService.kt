package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import locationservice.LocationService
import org.koin.android.ext.android.getKoinScope

/**
 * Provider for LocationService. The lookup runs inside invoke, so the scope must be usable by the
 * first call.
 */
internal class InjectLocationService(private val callbacks: ComponentCallbacks, private val qualifier: ep.a_2, private val parameters: () -> Any?) : Function0<LocationService> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): LocationService {
        return callbacks.getKoinScope().get(LocationService::class, qualifier, parameters as () -> Nothing)
    }
}
