package app.ride.action

interface LoadAction {
    /**
     * Kotlin suspend signature: the PrebookRequest comes back through $completion or the return
     * value.
     */
    suspend fun execute(): PrebookRequest
}
