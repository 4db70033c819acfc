/*
 * Builds Koin parameters that hold the screen arguments from RideRequestScreen.resolveArgs,
 * handing the lazy value over only when Koin asks for parameters.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlin.jvm.functions.Function0
import app.riderequest.RideRequestScreenArgs
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class ParametersFactory(
    private val value: Lazy<out RideRequestScreenArgs>,
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(RideRequestScreen.resolveArgs(value))
    }
}
