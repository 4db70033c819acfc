package app.ride.action

interface SubmitAction {
    /**
     * Kotlin suspend signature: the result comes back through $completion or the return value.
     */
    suspend fun execute(requestId: String, origin: String)
}
