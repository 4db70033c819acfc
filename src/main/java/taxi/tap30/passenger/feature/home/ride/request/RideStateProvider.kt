package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.state3.RideState

class RideStateProvider(private val callbacks: ComponentCallbacks, private val qualifier: ep.a_2?, private val parameters: Function0<*>?) : Function0<RideState> {
    /**
     * Looks up RideState from the default scope of callbacks on each call.
     */
    override fun invoke(): RideState = callbacks.getKoinScope().get(RideState::class, qualifier, parameters)
}
