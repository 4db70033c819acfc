/*
 * Looks up an OriginStateService from the Koin scope of the given component on every invocation,
 * passing the optional qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import services.OriginStateService

class OriginStateServiceResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginStateService {
    override fun invoke(): OriginStateService {
        // The supplier is cast to ParametersDefinition without a check. It must return Koin
        // parameters, or the failure appears only when Koin calls it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginStateService::class, qualifier, parameters as ParametersDefinition?)
    }
}
