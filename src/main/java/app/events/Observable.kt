/*
 * Keeps a single callback that receives each value passed to invoke or setData; observe replaces
 * any earlier observer, so only the latest one is called.
 */
package app.events

@Deprecated("Please use ViewModelEffect")
open class Observable<T> {
  private var callback: (T) -> Unit = {}

  operator fun invoke(data: T) = callback.invoke(data)

  /**
   * Use [invoke] instead.
   *
   */
  @Deprecated(
    "Please use the invoke function",
    ReplaceWith("invoke(data)")
  )
  fun setData(data: T) {
    callback.invoke(data)
  }

  fun observe(observer: (T) -> Unit) {
    callback = observer
  }

}
