package view.size

/**
 * Return a fixed [Size] every time [size] is called.
 */
public class FixedSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Resolvers compare equal when their sizes are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()

    override suspend fun size() = size
}
