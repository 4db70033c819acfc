package coroutine

interface SuspendAction {
    /**
     * The Object return may be the coroutine suspension marker rather than a result.
     */
    suspend fun execute()
}
