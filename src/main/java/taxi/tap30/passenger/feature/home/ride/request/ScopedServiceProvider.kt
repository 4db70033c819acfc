/*
 * Supplies a SearchState from the component's Koin scope each time it is invoked, with an optional
 * qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import searchstate.SearchState

class ScopedServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<SearchState> {
    /**
     * The cast is erased at runtime, so a parameters lambda of the wrong type fails only when Koin
     * calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): SearchState = callbacks.getKoinScope().get(SearchState::class, qualifier, parameters as ParametersDefinition?)
}
