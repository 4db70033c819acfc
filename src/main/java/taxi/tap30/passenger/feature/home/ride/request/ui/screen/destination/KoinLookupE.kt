/*
 * Wraps a Koin lookup as a no-argument function that resolves DependencyTypeF from the Koin scope
 * of the given ComponentCallbacks.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import m10.DependencyTypeF
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinLookupE(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<DependencyTypeF> {
    override operator fun invoke(): DependencyTypeF {
        // Resolution happens at every invoke, with the stored qualifier and parameters passed
        // through, even when null.
        return callbacks.getKoinScope().get(DependencyTypeF::class, qualifier, parameters)
    }
}
