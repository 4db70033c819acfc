/*
 * Issues a new random session id and increments a stored session number when the info is marked
 * dirty, then notifies the optional id and number listeners on the UI executor. A listener
 * registered after a renewal is called at once with the current values.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.uiExecutor
import ir.dorravo.utils.common.IdGenerator
import ir.dorravo.analytics.SessionIdListener
import ir.dorravo.analytics.SessionNumberListener

class SessionIdProvider(
    metrixStorage: MetrixStorage,
) {
    var dirtySessionInfo = true

    var sessionId = ""
        private set

    /**
     * Starts at -1 when nothing is stored, so the first renewal gives 0 and isFirstSession stays
     * true until the second renewal gives 1.
     */
    var sessionNumber by metrixStorage.storedInt("user_session_number", -1)
        private set

    private var sessionIdListener: SessionIdListener? = null
    private var sessionNumberListener: SessionNumberListener? = null

    fun isFirstSession() = sessionNumber <= 0

    /**
     * Does nothing unless dirtySessionInfo is set; clearing the flag makes repeated calls keep the
     * same id and number.
     */
    fun renewSessionInfo() {
        if (dirtySessionInfo) {
            sessionId = IdGenerator.generateId(SESSION_ID_LENGTH)
            sessionNumber++
            dirtySessionInfo = false

            callSessionListeners()
        }
    }

    private fun callSessionListeners() {
        callSessionIdListener()
        callSessionNumberListener()
    }

    private fun callSessionIdListener() {
        sessionIdListener?.let { listener ->
            uiExecutor { listener.onSessionIdChanged(sessionId) }
        }
    }

    private fun callSessionNumberListener() {
        sessionNumberListener?.let { listener ->
            uiExecutor { listener.onSessionNumberChanged(sessionNumber) }
        }
    }

    /**
     * Overwrites the stored number without notifying listeners or touching the dirty flag.
     */
    fun setCurrentSessionNum(num: Int) {
        sessionNumber = num;
    }

    fun setSessionIdListener(listener: SessionIdListener?) {
        sessionIdListener = listener
        if (!dirtySessionInfo) {
            callSessionIdListener()
        }
    }

    fun setSessionNumberListener(listener: SessionNumberListener?) {
        sessionNumberListener = listener
        if (!dirtySessionInfo) {
            callSessionNumberListener()
        }
    }

    companion object {
        const val SESSION_ID_LENGTH = 16
    }
}
