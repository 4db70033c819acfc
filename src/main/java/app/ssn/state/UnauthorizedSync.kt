package app.ssn.state

interface UnauthorizedSync {
    /**
     * Suspending call; the Boolean result arrives through the continuation.
     */
    suspend fun syncUnauthorized(): Boolean
}
