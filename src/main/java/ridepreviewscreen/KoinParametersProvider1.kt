package ridepreviewscreen

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/**
 * State is read on every call, so the latest supplied lambda wins.
 */
class KoinParametersProvider1(private val state :  State<(() -> ParametersHolder)?>) : () -> ParametersHolder {
    // Falls back to empty parameters when none are supplied.
    override fun invoke(): ParametersHolder = state.value?.invoke() ?: emptyParametersHolder()

}
