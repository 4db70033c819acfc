/*
 * Looks up RideState in the component's Koin scope each time it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import app.state3.RideState

class RideStateProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<RideState> {
    /**
     * Parameters are already typed as ParametersDefinition, so unlike the other providers here no
     * unchecked cast is needed.
     */
    override fun invoke(): RideState = callbacks.getKoinScope().get(RideState::class, qualifier, parameters)
}
