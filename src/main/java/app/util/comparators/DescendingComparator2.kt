/*
 * Singleton comparator that orders largest first by comparing b to a. Its reversed() gives natural
 * ascending order instead of wrapping itself.
 */
package app.util.comparators

@Suppress("UNCHECKED_CAST")
object DescendingComparator2 : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)

  override fun reversed(): Comparator<Comparable<Any>> = naturalOrder()
}
