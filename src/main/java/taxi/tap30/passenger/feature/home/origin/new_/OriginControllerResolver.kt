/*
 * Fetches an OriginController from the Koin scope of the given component each time it is invoked,
 * using the optional qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import controllers.OriginController
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

class OriginControllerResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginController {
    override fun invoke(): OriginController {
        // The supplier is cast unchecked and must return Koin parameters; a wrong return type
        // fails only when Koin calls it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginController::class, qualifier, parameters as ParametersDefinition?)
    }
}
