package app.state3

/**
 * Suspending task that does not return a value.
 */
interface SuspendTask {
    /**
     * Same shape as SuspendAction; the two types are not interchangeable.
     */
    suspend fun execute()
}
