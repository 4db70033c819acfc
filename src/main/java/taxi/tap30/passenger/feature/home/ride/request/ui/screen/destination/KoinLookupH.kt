/*
 * Wraps a Koin lookup as a no-argument function that resolves DependencyTypeI from the Koin scope
 * of the given ComponentCallbacks.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import mn.DependencyTypeI
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinLookupH(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : Function0<DependencyTypeI> {
    override operator fun invoke(): DependencyTypeI {
        // Resolution happens at every invoke, with the stored qualifier and parameters passed
        // through, even when null.
        return callbacks.getKoinScope().get(DependencyTypeI::class, qualifier, parameters)
    }
}
