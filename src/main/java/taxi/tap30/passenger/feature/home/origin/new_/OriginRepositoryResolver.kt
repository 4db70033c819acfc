/*
 * Retrieves an OriginRepository from the Koin scope of the given component on each call,
 * forwarding the optional qualifier and parameter supplier.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier as a_2
import repositories.OriginRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition

class OriginRepositoryResolver(
    val callbacks: ComponentCallbacks,
    val qualifier: a_2?,
    val parameters: (() -> Any)?
) : () -> OriginRepository {
    override fun invoke(): OriginRepository {
        // The supplier is cast unchecked to ParametersDefinition; it must produce Koin parameters,
        // since a mismatch appears only when Koin calls it.
        @Suppress("UNCHECKED_CAST")
        return callbacks.getKoinScope().get(OriginRepository::class, qualifier, parameters as ParametersDefinition?)
    }
}
