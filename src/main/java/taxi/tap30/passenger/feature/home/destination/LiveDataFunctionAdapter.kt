/*
 * Wraps a function as a LiveData Observer that passes each value straight to it.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class LiveDataFunctionAdapter(
    @JvmField val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) = function(t)

    /**
     * Equality goes by the wrapped function, so any Observer that is also a FunctionAdapter around
     * an equal function counts as equal.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
