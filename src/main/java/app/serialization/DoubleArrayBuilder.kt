/*
 * Accumulates doubles into a growable array that starts as a given array, and build returns a
 * trimmed copy of only the filled prefix.
 */
package app.serialization

public class DoubleArrayBuilder(bufferWithData: DoubleArray) : PrimitiveArrayBuilder<DoubleArray>() {
    private var buffer: DoubleArray = bufferWithData
    /**
     * Every element of the given array counts as already written, so appends go after them.
     */
    private var position: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    internal fun append(value: Double) {
        ensureCapacity()
        buffer[position++] = value
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        // Growth takes the larger of double the size and the request, so an empty array grows
        // straight to 10.
        if (buffer.size < requiredCapacity) {
            // Grow to at least twice the current size
            buffer = buffer.copyOf(maxOf(buffer.size * 2, requiredCapacity))
        }
    }

    override fun getPosition(): Int {
        return position
    }

    override fun build(): DoubleArray {
        return buffer.copyOf(position)
    }
}
