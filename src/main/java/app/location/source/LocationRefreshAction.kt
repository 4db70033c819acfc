package app.location.source

interface LocationRefreshAction {
    /**
     * Kotlin suspend signature: completion is delivered through $completion or the return value.
     */
    suspend fun execute()
}
