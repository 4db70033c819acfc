/*
 * A growable short buffer used when decoding: append writes at position, and build returns a copy
 * trimmed to position.
 */
package app.serialization

class ShortArrayBuilder(bufferWithData: ShortArray) : PrimitiveArrayBuilder<ShortArray>() {
    var buffer: ShortArray = bufferWithData

    override var position: Int = bufferWithData.size

    init {
        @Suppress("LeakingThis")
        ensureCapacity(10)
    }

    internal fun append(value: Short) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double the size; e.g. a 10-element buffer asked for 11 grows to
            // 20.
            buffer = buffer.copyOf(requiredCapacity.coerceAtLeast(buffer.size * 2))
        }
    }

    override fun build(): ShortArray = buffer.copyOf(position)
}
