package view.size

import androidx.annotation.MainThread

/**
 * Resolves the pixel size to use, suspending until it is known.
 */
interface SizeResolver {
    /**
     * Must be called on the main thread. It may suspend until a size is available.
     */
    @MainThread
    suspend fun size(): Size
}
