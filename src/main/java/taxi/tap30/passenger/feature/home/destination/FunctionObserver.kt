package taxi.tap30.passenger.feature.home.destination

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a function; two such observers are equal when they wrap the same function.
 */
class FunctionObserver<T>(
  private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

  override fun onChanged(t: T) {
    function(t)
  }

  /**
   * Any Observer that is also a FunctionAdapter over the same function matches, so a fresh wrapper
   * equals one already registered.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  /**
   * Kept consistent with equals.
   */
  override fun hashCode() = getFunctionDelegate().hashCode()
}
