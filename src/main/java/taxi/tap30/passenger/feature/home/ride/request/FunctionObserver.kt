/*
 * Adapts a lambda to a LiveData Observer that forwards each value to it.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) :
	Observer<Any?>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	/**
	 * Equal when both wrap the same function, so a fresh wrapper of one lambda compares equal to
	 * one already registered; hashCode follows the same function.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> &&
			other is FunctionAdapter &&
			functionDelegate == other.functionDelegate
	}

	override fun hashCode(): Int = functionDelegate.hashCode()

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}
}
