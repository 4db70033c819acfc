/*
 * Looks up the NearbyContainer in the Koin scope of the given component each time it is invoked,
 * using the stored qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NearbyContainerLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<Any>(0), Function0<Any> {
    /**
     * The container is returned as Any, so it must be cast back to NearbyContainer before use.
     */
    override operator fun invoke(): Any = componentCallback.getKoinScope()
            .get<NearbyContainer>(
                    NearbyContainer::class,
                    qualifier,
                    parameters
            )
}
