/*
 * Wraps an Int as a set of bit flags without boxing: plus sets bits, minus clears them, any tests
 * overlap, contains tests all.
 */
package ui.brush

@JvmInline value class Bitmask(val value: Int = 0x0) {
    operator fun plus(other: Bitmask): Bitmask {
        return Bitmask(value or other.value)
    }

    operator fun minus(other: Bitmask): Bitmask {
        return Bitmask(value and other.value.inv())
    }

    fun any(other: Bitmask): Boolean {
        return (value and other.value) != 0
    }

    operator fun contains(other: Bitmask): Boolean {
        // An empty other is always contained, since any value and 0 equals 0.
        return (value and other.value) == other.value
    }

    fun isEmpty(): Boolean {
        return value == 0
    }
}
