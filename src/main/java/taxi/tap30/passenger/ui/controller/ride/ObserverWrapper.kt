/*
 * Adapts a plain function into a LiveData Observer that Kotlin treats as a function adapter.
 */
package taxi.tap30.passenger.ui.controller.ride

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equality follows the wrapped function
class ObserverWrapper(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) = function.invoke(value)

    /**
     * Two wrappers around the same function compare equal, so removing an observer through a fresh
     * wrapper matches the registered one.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter
            && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate to stay consistent with equals.
     */
    override fun hashCode() = getFunctionDelegate().hashCode()

}
