/*
 * Single-value promise: callbacks added by then are queued until resolve runs and clears them, and
 * later then calls run at once while the weakly held result is still reachable.
 */
package app.events

import java.lang.ref.WeakReference

class PromiseImpl<T> : ResultPromise<T> {

  var callbacks: MutableList<(T) -> Unit> = mutableListOf<(T) -> Unit>()

  var resolved = false
  var rejected = false
  var result: WeakReference<T>? = null


  override fun isRejected(): Boolean = rejected

  /**
   * Becomes false again once the weakly referenced result is garbage collected, after which then
   * queues callbacks instead of running them.
   */
  override fun isResolved(): Boolean = resolved && result?.get() != null

  override fun reject() {
    if (resolved) throw IllegalStateException("Promise already resolved")
    rejected = true
  }

  override fun reset() {
    callbacks.clear()
    resolved = false
    rejected = false
    result = null
  }

  override fun resolve(value: T) {
    if (rejected) throw IllegalStateException("Promise already rejected")
    result = WeakReference(value)
    resolved = true
    callbacks.forEach { callback -> callback.invoke(value) }
    callbacks.clear()
  }

  override fun then(callback: (T)-> Unit) {
    if (isResolved()) {
        callback.invoke(result?.get()!!)
    } else {
        callbacks.add(callback)
    }
  }
}
