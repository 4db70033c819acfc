/*
 * Builds a Koin parameter holder on demand from whichever lambda the State holds at call time,
 * defaulting to an empty holder.
 */
package ridepreviewscreen

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

class KoinParametersProvider3(private val state :  State<(() -> ParametersHolder)?>) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = state.value?.invoke() ?: emptyParametersHolder()
}
