/*
 * Fetches an OriginStore from the component's Koin scope whenever invoked, forwarding the optional
 * qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import stores.OriginStore

class OriginStoreResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginStore {
    override fun invoke(): OriginStore {
        // The unchecked cast relies on the supplier returning Koin parameters; a mismatch surfaces
        // only when Koin runs it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginStore::class, qualifier, parameters as ParametersDefinition?)
    }
}
