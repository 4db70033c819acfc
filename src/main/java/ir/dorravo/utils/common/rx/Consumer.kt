/*
 * A callback that takes values one at a time through accept.
 */
package ir.dorravo.utils.common.rx

interface Consumer<T> {
    fun accept(value: T)
}
