/*
 * Adapts a plain lambda into a LiveData Observer whose identity follows the lambda, so two
 * wrappers around one lambda compare equal.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter around the same lambda;
     * hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
