/*
 * Resolves an OriginManager from the component's Koin scope whenever it is invoked, with an
 * optional qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import managers.OriginManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

class OriginManagerResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginManager {
    override fun invoke(): OriginManager {
        // The supplier is treated as a ParametersDefinition without checking. It must return Koin
        // parameters, or the call breaks when Koin runs it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginManager::class, qualifier, parameters as ParametersDefinition?)
    }
}
