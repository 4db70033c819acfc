/*
 * Resolves an OriginService from the Koin scope of the given component each time it is called,
 * using the optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import services.OriginService

class OriginServiceResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginService {
    override fun invoke(): OriginService {
        // The unchecked cast assumes the supplier returns Koin parameters; a wrong type only fails
        // when Koin invokes it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginService::class, qualifier, parameters as ParametersDefinition?)
    }
}
