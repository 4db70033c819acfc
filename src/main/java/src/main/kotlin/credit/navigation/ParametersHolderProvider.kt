package credit.navigation

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

class ParametersHolderProvider(
    private val state: State<(() -> ParametersHolder)?>
) : () -> ParametersHolder {

    // Falls back to an empty holder when no parameters were supplied
    override fun invoke(): ParametersHolder {
        // The state is read on every call, so the latest supplied lambda is used.
        return state.value?.invoke() ?: emptyParametersHolder()
    }
}
