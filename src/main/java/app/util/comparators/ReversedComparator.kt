/*
 * Swaps the arguments of the wrapped comparator, so if it ranks 1 before 2, this ranks 2 first.
 * Its reversed() returns the wrapped comparator.
 */
package app.util.comparators

class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {

  override fun compare(o1: T, o2: T) = comparator.compare(o2, o1)

  override fun reversed(): Comparator<T> = comparator
}
