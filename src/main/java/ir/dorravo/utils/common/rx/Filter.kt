/*
 * Wraps a predicate an element must pass before Observer delivers it.
 */
package ir.dorravo.utils.common.rx

class Filter<T>(val checker: (T) -> Boolean)
