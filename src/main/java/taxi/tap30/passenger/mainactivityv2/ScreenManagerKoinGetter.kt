/*
 * Supplies a ScreenManager by resolving it from the component's Koin scope on each call, deferring
 * lookup until use.
 */
package taxi.tap30.passenger.mainactivityv2

import android.content.ComponentCallbacks
import manager.ScreenManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ScreenManagerKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ScreenManager {
    /**
     * Qualifier and parameters are forwarded as given; a null qualifier selects the unqualified
     * definition.
     */
    override fun invoke(): ScreenManager = callbacks.getKoinScope().get(
        qualifier = qualifier,
        parameters = parameters
    )
}
