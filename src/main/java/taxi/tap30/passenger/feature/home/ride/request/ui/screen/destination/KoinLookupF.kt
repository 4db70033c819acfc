/*
 * Wraps a Koin lookup as a no-argument function that resolves DependencyTypeG from the Koin scope
 * of the given ComponentCallbacks.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.content.ComponentCallbacks
import kn.DependencyTypeG
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinLookupF(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<DependencyTypeG> {
    override operator fun invoke(): DependencyTypeG {
        // Resolution happens at every invoke, with the stored qualifier and parameters passed
        // through, even when null.
        return callbacks.getKoinScope().get(DependencyTypeG::class, qualifier, parameters)
    }
}
