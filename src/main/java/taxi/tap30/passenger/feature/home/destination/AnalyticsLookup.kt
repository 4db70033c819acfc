/*
 * Resolves the AnalyticsManager from the Koin scope of the given component when invoked, passing
 * the stored qualifier and parameters through unchanged.
 */
package taxi.tap30.passenger.feature.home.destination

import analytics.AnalyticsManager
import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AnalyticsLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<Any>(0), Function0<Any> {
    /**
     * Each call performs a new lookup at invocation time, and the result is typed as Any, so it
     * must be cast before use.
     */
    override operator fun invoke(): Any = componentCallback.getKoinScope()
            .get<AnalyticsManager>(
                    AnalyticsManager::class,
                    qualifier,
                    parameters
            )
}
