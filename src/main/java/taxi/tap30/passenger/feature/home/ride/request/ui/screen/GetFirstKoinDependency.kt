/*
 * Wraps a Koin lookup of DependencyTypeA in a no-argument function, so scope resolution happens
 * each time it is invoked rather than when it is built.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import dependencies.DependencyTypeA
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class GetFirstKoinDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {
    override fun invoke(): Any {
        val koinScope: Scope = callbacks.getKoinScope()
        // The nullable qualifier and parameters are forwarded as given, and the found instance
        // leaves typed as Any.
        val dependency: DependencyTypeA = koinScope.get(
            clazz = DependencyTypeA::class,
            qualifier = qualifier,
            parameters = parameters
        )
        return dependency
    }
}
