/*
 * Adapts a plain Kotlin function into a LiveData Observer that forwards each changed value to it
 * unchanged, nulls included.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(
    private val function: (Any?) -> Unit
) : Any(), Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        this.function.invoke(t)
        return
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode rest only on the wrapped function, so two adapters around one
        // function match.
        val result = (other is Observer<*>) && (other is FunctionAdapter) && (this.functionDelegate == (other as FunctionAdapter).functionDelegate)
        return result
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

}
