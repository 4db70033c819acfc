package app.analytics3;

/**
 * The current analytics session's ids. Declared in Java so that Kotlin callers can read the ids
 * as properties (sessionId, userId) while SessionState overrides the getters.
 */
public interface UserSession {

    /** Null until updateSessionId is called. */
    String getSessionId();

    /** Null until updateUserId is called. */
    String getUserId();

    void updateSessionId(String sessionId);

    void updateUserId(String userId);
}
