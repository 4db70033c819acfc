/*
 * Fetches a LocationLogger from the Koin scope of the given component each time it is invoked,
 * forwarding the optional qualifier and parameter definition unchanged.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import locationlog.LocationLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

final class LocationLoggerResolver(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationLogger {
    override fun invoke(): LocationLogger {
        return callbacks.getKoinScope().get(LocationLogger::class, qualifier, parameters)
    }
}
