/*
 * Supplies a LifecycleDependency, looked up in the component's Koin scope on every invocation, so
 * nothing is resolved before first use.
 */
package taxi.tap30.passenger.mainactivityv2

import android.content.ComponentCallbacks
import dependency.LifecycleDependency
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LifecycleDependencyKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LifecycleDependency {
    /**
     * Qualifier and parameters pass through to Koin unchanged; a null qualifier picks the
     * unqualified definition.
     */
    override fun invoke(): LifecycleDependency = callbacks.getKoinScope().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
