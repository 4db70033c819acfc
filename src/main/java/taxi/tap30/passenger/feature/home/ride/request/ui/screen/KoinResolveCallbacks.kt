/*
 * Resolves a CommonService from the Koin scope of the given component callbacks when invoked,
 * passing the optional qualifier and parameters supplier straight to Koin.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import android.content.ComponentCallbacks
import common.CommonService
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class KoinResolveCallbacks(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: Function0<ParametersHolder>?,
) : Function0<CommonService> {
    override fun invoke(): CommonService {
        val componentCallbacks: ComponentCallbacks = callbacks
        // The scope is looked up on every invoke and nothing is cached here, so repeated calls ask
        // Koin again.
        return componentCallbacks.getKoinScope().get(
            CommonService::class,
            qualifier,
            function)
    }
}
