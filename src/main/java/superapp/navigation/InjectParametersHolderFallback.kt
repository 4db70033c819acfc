package superapp.navigation

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

// Supplies the current injection parameters, or empty ones when none are set.
class InjectParametersHolderFallback(
    private val state: State<() -> ParametersHolder?>,
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // The lambda is read on each call. A null lambda and a null result both give empty
        // parameters.
        return state.value?.invoke() ?: emptyParametersHolder()
    }
}
