/*
 * Supplies a ScreenDependency resolved from the component's Koin scope on each invoke. A null
 * qualifier or null parameters fall back to Koin's default lookup.
 */
package taxi.tap30.passenger.feature.home.ride.request

import org.koin.core.qualifier.Qualifier
import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import screendependency.ScreenDependency

class ScreenDependencyProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : Function0<ScreenDependency> {
    /**
     * The cast is unchecked because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ScreenDependency = callbacks.getKoinScope().get(ScreenDependency::class, qualifier, parameters as ParametersDefinition?)
}
