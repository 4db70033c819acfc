package network.cache

/**
 * Sentinel for "not yet computed", compared by identity so a null result still counts as computed.
 */
private object AcceptButtonState

// Lazy value whose initializer takes a parameter; it runs once and is released afterwards.
class ParameterizedLazy<in P, out T>(initializer: ((P) -> T)?) {
    private var initializer: ((P) -> T)? = initializer
    @Volatile
    private var value: Any? = AcceptButtonState

    fun get(input: P): T {
        // The fast path reads the volatile field without locking.
        val cached = value
        if (cached !== AcceptButtonState) {
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

        return synchronized(this) {
            val current = value
            // Checked again under the lock, because another thread may have computed the value in
            // the meantime; later inputs are ignored.
            if (current !== AcceptButtonState) {
                @Suppress("UNCHECKED_CAST") (current as T)
            } else {
                val typedValue = initializer!!(input)
                value = typedValue
                initializer = null
                typedValue
            }
        }
    }
}
