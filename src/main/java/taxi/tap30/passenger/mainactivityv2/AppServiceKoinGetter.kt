/*
 * Supplies an AppService, resolved from the component's Koin scope on each call rather than when
 * the getter is constructed.
 */
package taxi.tap30.passenger.mainactivityv2

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import service.AppService

internal class AppServiceKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AppService {
    /**
     * The parameters lambda is handed to Koin unevaluated; a null qualifier resolves the
     * unqualified definition.
     */
    override fun invoke(): AppService = callbacks.getKoinScope().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
