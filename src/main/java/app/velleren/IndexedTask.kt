package app.velleren

import kotlin.Unit

/**
 * A void task with index as parameter
 */
interface IndexedTask {
    /**
     * Suspending call. It completes with Unit, so only its effects matter.
     */
    suspend fun execute(id: Int)
}
