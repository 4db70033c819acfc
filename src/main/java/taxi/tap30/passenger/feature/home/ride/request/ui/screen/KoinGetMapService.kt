package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import mapservice.MapService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class KoinGetMapService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MapService {
    /**
     * A null qualifier resolves the unqualified MapService definition; parameters, when given, are
     * produced at lookup time.
     */
    override fun invoke(): MapService =
        callbacks.getKoinScope().get(MapService::class, qualifier, parameters)
}
