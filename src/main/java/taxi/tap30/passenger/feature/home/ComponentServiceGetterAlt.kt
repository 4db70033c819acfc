/*
 * Fetches MapPinTitleObserver from the ComponentCallbacks' Koin scope each time it is invoked,
 * forwarding the qualifier and lazy parameters. The result is exposed only as Any.
 */
package taxi.tap30.passenger.feature.home

import android.content.ComponentCallbacks
import app.home.map.MapPinTitleObserver
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentServiceGetterAlt(val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoinScope().get(MapPinTitleObserver::class, qualifier, parameters)
    }
}
