package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.state4.RideRepository

internal class KoinGetRideRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RideRepository {
    /**
     * Nothing is resolved until invoked; the scope comes from the given component callbacks at
     * that moment.
     */
    override fun invoke(): RideRepository =
        callbacks.getKoinScope().get(RideRepository::class, qualifier, parameters)
}
