/*
 * Holds the current user and session identifiers in memory for UserSession; both stay null until
 * their update method is first called.
 */
package app.analytics3

class SessionState : UserSession {
    private var userId: String? = null
    private var sessionId: String? = null

    override fun getSessionId(): String? {
        return sessionId
    }

    override fun getUserId(): String? {
        return userId
    }

    override fun updateSessionId(SessionId: String) {
        this.sessionId = SessionId
    }

    override fun updateUserId(userId: String) {
        this.userId = userId
    }
}
