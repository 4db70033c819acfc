/*
 * Fetches the SuggestionRepository from the Koin scope of the given component on invocation and
 * forwards the stored qualifier and parameters unchanged.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.ride.suggestion.SuggestionRepository

class SuggestionLookup(
        private val componentCallback: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?) : Lambda<Any>(0), Function0<Any> {
    /**
     * The result is typed as Any, so it needs a cast to SuggestionRepository, and resolution waits
     * until invocation.
     */
    override operator fun invoke(): Any = componentCallback.getKoinScope()
            .get<SuggestionRepository>(
                    SuggestionRepository::class,
                    qualifier,
                    parameters
            )
}
