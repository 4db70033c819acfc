/*
 * Wraps a one-argument function as a LiveData Observer and forwards each emitted value to it.
 */
package taxi.tap30.passenger.feature.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality and the hash both follow the wrapped function. Two wrappers around the same
        // function therefore count as the same observer.
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
