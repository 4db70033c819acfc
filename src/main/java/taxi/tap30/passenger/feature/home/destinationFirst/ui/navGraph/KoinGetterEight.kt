/*
 * Resolves a DependencyEight from Koin lazily, doing the lookup each time it is invoked rather
 * than at construction.
 */
package taxi.tap30.passenger.feature.home.destinationFirst.ui.navGraph

import android.content.ComponentCallbacks
import kb0.DependencyEight
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoinScope

internal class KoinGetterEight(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : () -> DependencyEight {
    /**
     * Uses the scope tied to callbacks plus optional qualifier and parameters; Koin throws if
     * nothing matches.
     */
    override fun invoke(): DependencyEight = callbacks.getKoinScope().get(DependencyEight::class, qualifier, function)
}
