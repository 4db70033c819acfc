/*
 * Supplies a NavigationDependency by resolving it from the component's Koin scope at invocation
 * time, not when the getter is built.
 */
package taxi.tap30.passenger.mainactivityv2

import android.content.ComponentCallbacks
import dependency.NavigationDependency
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class NavigationDependencyKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NavigationDependency {
    /**
     * Qualifier and parameters lambda are forwarded unchanged; a null qualifier selects the
     * unqualified Koin definition.
     */
    override fun invoke(): NavigationDependency = callbacks.getKoinScope().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
