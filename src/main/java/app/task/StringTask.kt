package app.task

/**
 * A suspendable task that produces a {@code String} result.
 */
interface StringTask {
    /**
     * Executes the task.
     *
     * @param continuation continuation receiving the {@code String} result
     * @return the result, or a suspension marker
     */
    suspend fun execute(): String
}
