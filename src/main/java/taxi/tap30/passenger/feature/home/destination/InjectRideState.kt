package taxi.tap30.passenger.feature.home.destination

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.state3.RideState

/**
 * Fetches RideState from the default scope each time it is invoked, with the same qualifier every
 * call.
 */
internal class InjectRideState(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> Any?) : Function0<RideState> {
    // The parameter function is handed on unchanged; only its declared type is widened here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): RideState {
        return callbacks.getKoinScope().get(RideState::class, qualifier, parameters as () -> Nothing)
    }
}
