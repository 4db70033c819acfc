package app.favorite4

import kotlin.Unit

/**
 * Suspend task run for a single int index. It resumes with Unit when finished.
 */
interface IndexedTask {
    suspend fun execute(smartLocationId: Int)
}
