package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import pricing.PricingService

/**
 * Acts as a deferred getter: passing it around resolves nothing until it is invoked and looks up
 * PricingService.
 */
internal class KoinGetPricingService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PricingService {
    override fun invoke(): PricingService =
        callbacks.getKoinScope().get(PricingService::class, qualifier, parameters)
}
