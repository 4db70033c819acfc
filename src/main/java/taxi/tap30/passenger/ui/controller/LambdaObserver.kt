/*
 * Wraps a nullable-value function as an Observer whose equality and hash come from that function.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer.
class LambdaObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any FunctionAdapter observer with an equal delegate counts as equal, so a fresh wrapper of
     * the same function matches one already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    override fun onChanged(value: T?) = function(value)

}
