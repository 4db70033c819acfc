/*
 * Holds a mutable Int count that the += operator adds a delta to.
 */
package app.core.util

data class DeltaCounter(var count: Int = 0) {
    operator fun plusAssign(delta: Int) {
        count += delta
    }
}
