package taxi.tap30.passenger.feature.home.newridepreview

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.android.ext.android.getKoinScope
import tq.IntercityViewModel

private class ScopedServiceProviderC(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : Function0<IntercityViewModel> {
    /**
     * At runtime the cast only checks that parameters is a function. A function that returns
     * something else fails later, when Koin uses its result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): IntercityViewModel =
        callbacks.getKoinScope().get(IntercityViewModel::class, qualifier, parameters as ParametersDefinition?)
}
