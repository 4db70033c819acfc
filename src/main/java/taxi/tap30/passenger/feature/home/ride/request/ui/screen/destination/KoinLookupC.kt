/*
 * Wraps a Koin lookup as a no-argument function that resolves DependencyTypeC from the Koin scope
 * of the given ComponentCallbacks.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.content.ComponentCallbacks
import c60.DependencyTypeC
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinLookupC(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<DependencyTypeC> {
    override operator fun invoke(): DependencyTypeC {
        // Resolution happens at every invoke, with the stored qualifier and parameters passed
        // through, even when null.
        return callbacks.getKoinScope().get(DependencyTypeC::class, qualifier, parameters)
    }
}
