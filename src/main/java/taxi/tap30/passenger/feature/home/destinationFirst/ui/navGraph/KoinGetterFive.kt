/*
 * Resolves a DependencyFive from Koin lazily, doing the lookup each time it is invoked rather than
 * at construction.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ts.DependencyFive
import org.koin.android.ext.android.getKoinScope

internal class KoinGetterFive(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> DependencyFive {
    /**
     * Uses the scope tied to callbacks plus optional qualifier and parameters; Koin throws if
     * nothing matches.
     */
    override fun invoke(): DependencyFive = callbacks.getKoinScope().get(DependencyFive::class, qualifier, function)
}
