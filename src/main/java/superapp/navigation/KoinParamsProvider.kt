/*
 * Wraps a Compose State holding an optional parameter factory as a parameter factory that Koin can
 * call.
 */
package superapp.navigation

import androidx.compose.runtime.State
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

class KoinParamsProvider(private val state: State<(() -> ParametersHolder)?>) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val parameters = state.value
        // A null state value yields an empty parameter holder.
        return parameters?.invoke() ?: emptyParametersHolder()
    }
}
