/*
 * Passes session start and stop streams through from the session provider, and registers id and
 * number listeners on the id provider. Each new listener is called at once with the current value
 * unless the id provider is suppressed.
 */
package ir.dorravo.session

import ir.dorravo.utils.common.rx.Relay

class Session(
    private val sessionProvider: SessionProvider,
    private val sessionIdProvider: SessionIdProvider,
) {

    /**
     * True while the current session number is zero or below.
     */
    val isFirstSession: Boolean
        get() = sessionIdProvider.currentSessionNumber() <= 0

    fun onSessionStarted(): Relay<SessionStart> = sessionProvider.sessionStarted

    fun onSessionStopped(): Relay<SessionStop> = sessionProvider.sessionStopped

    fun setSessionIdListener(listener: SessionIdListener) =
        sessionIdProvider.run {
            sessionIdListeners.add(listener)
            if (!isSuppressed) listener.onSessionIdChanged(sessionId)
        }

    fun setSessionNumberListener(listener: SessionNumberListener) =
        sessionIdProvider.run {
            sessionNumberListeners.add(listener)
            if (!isSuppressed) listener.onSessionNumberChanged(currentSessionNumber())
        }

}
