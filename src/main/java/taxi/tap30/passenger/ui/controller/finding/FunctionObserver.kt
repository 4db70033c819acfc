/*
 * Adapts a one-argument Kotlin function into a LiveData observer that passes each changed value
 * straight to that function.
 */
package taxi.tap30.passenger.ui.controller.finding

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver constructor(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    /**
     * Equality and the hash code follow the wrapped function. Two adapters around the same
     * function therefore count as one observer when it is added or removed.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }

}
