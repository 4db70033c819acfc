/*
 * Supplies a NotificationHandler, resolved from the component's Koin scope each time it is
 * invoked, so lookup is deferred until needed.
 */
package taxi.tap30.passenger.mainactivityv2

import android.content.ComponentCallbacks
import notification.NotificationHandler
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class NotificationHandlerKoinGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> NotificationHandler {
    /**
     * The qualifier and lazy parameters go straight to Koin; a null qualifier means the
     * unqualified definition.
     */
    override fun invoke(): NotificationHandler = callbacks.getKoinScope().get(
        qualifier = qualifier,
        parameters = parameters,
    )
}
