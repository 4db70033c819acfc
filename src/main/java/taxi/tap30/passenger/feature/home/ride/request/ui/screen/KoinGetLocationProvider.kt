package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.location.repository.LocationProvider

internal class KoinGetLocationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LocationProvider {
    /**
     * A null qualifier selects the unqualified definition, and a null parameters function passes
     * no parameters.
     */
    override fun invoke(): LocationProvider =
        callbacks.getKoinScope().get(LocationProvider::class, qualifier, parameters)
}
