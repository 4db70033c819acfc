package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import requestservice.RequestService

internal class KoinGetRequestService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RequestService {
    /**
     * Each call repeats the lookup in the component's Koin scope; this class caches nothing
     * between invocations.
     */
    override fun invoke(): RequestService =
        callbacks.getKoinScope().get(RequestService::class, qualifier, parameters)
}
