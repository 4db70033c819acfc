package layout.size

/**
 * @property size The size to return from [size]. This instance is held strongly.
 */
internal data class RealSizeResolver(private val size: Size) : SizeResolver {

    /**
     * Returns the same instance on every call without suspending.
     */
    override suspend fun size() = size
}
