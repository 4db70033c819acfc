package coroutine

interface SuspendArgAction<T> {
    /**
     * A suspending action taking one String. The Object return may be the suspension marker.
     */
    suspend fun execute(arg: T)
}
