/*
 * Holds a possibly null value so a handler can test for it before getData, which throws on null.
 */
package destination

internal class DataChecker<T>(private val value: T?) : DestinationData<T> {
    override fun canHandleDestination(): Boolean = value != null

    override fun getData(): T = value!!
}
