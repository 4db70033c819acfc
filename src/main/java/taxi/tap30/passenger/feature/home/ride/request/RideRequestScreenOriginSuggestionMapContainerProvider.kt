/*
 * Resolves an OriginSuggestionMapContainer from the Koin scope of the given component each time it
 * is invoked, forwarding the optional qualifier and parameters unchanged. Whether repeated calls
 * return one instance depends on how the container is declared in that scope.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer

class RideRequestScreenOriginSuggestionMapContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) :
    Lambda<OriginSuggestionMapContainer>(0), Function0<OriginSuggestionMapContainer> {
    override fun invoke(): OriginSuggestionMapContainer =
        callbacks.getKoinScope().get(OriginSuggestionMapContainer::class, qualifier, parameters)
}
