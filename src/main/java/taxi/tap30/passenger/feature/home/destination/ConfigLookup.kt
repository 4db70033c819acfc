/*
 * Fetches the AppConfig instance from the Koin scope of the held component each time it is
 * invoked, forwarding the stored qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import config.AppConfig
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<Any>(0), Function0<Any> {
    /**
     * The result is typed as Any, so a cast is needed to use it as AppConfig.
     */
    override operator fun invoke(): Any = componentCallback.getKoinScope()
            .get<AppConfig>(
                    AppConfig::class,
                    qualifier,
                    parameters
            )
}
