/*
 * Gets the TrackingManager from the Koin scope of the held component whenever it is invoked,
 * forwarding the optional qualifier and parameter definition.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import tracking.TrackingManager

class TrackingLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<Any>(0), Function0<Any> {
    /**
     * The return type is Any, so the TrackingManager must be cast before use.
     */
    override operator fun invoke(): Any = componentCallback.getKoinScope()
            .get<TrackingManager>(
                    TrackingManager::class,
                    qualifier,
                    parameters
            )
}
