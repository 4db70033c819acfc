/*
 * Adapts a plain function to a LiveData Observer, forwarding each change to it, and bases equality
 * on that wrapped function.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(
    private val function : (T) -> Unit
) :Observer<T>, FunctionAdapter{
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Two observers that wrap the same function compare equal and share a hash code, so a
     * separately built wrapper counts as the same observer in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        if(other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
