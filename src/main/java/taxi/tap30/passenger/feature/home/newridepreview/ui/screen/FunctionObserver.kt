/*
 * Adapts a one-argument function into a LiveData Observer that passes each value to it, and bases
 * equality and hashing on the wrapped function.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two observers are equal when both expose the same function delegate, so a new wrapper
        // around an existing function matches the earlier one, for example when removing it.
        val result = if (other is Observer<*> && other is FunctionAdapter) {
            val sameDelegate = getFunctionDelegate() == other.getFunctionDelegate()
            sameDelegate
        } else {
            false
        }
        return result
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
