/*
 * Looks up a DestinationDependency in the Koin scope of the given component. The qualifier and the
 * parameter producer are passed to the lookup unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen.destination

import android.content.ComponentCallbacks
import dependency.DestinationDependency
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinDependencyResolver(
    val component: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> DestinationDependency {

    override fun invoke(): DestinationDependency {
        // The scope is fetched again on every call, and nothing is cached in this class.
        return component.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
