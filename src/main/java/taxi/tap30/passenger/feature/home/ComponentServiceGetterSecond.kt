package taxi.tap30.passenger.feature.home

import android.content.ComponentCallbacks
import app.entrance.EntranceController
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ComponentServiceGetterSecond(val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> Any {
    override fun invoke(): Any {
        // Resolves EntranceController from the component's Koin scope. Koin throws if no
        // definition matches the qualifier.
        return callbacks.getKoinScope().get(EntranceController::class, qualifier, parameters)
    }
}
