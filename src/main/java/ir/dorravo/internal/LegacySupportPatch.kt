/*
 * Carries a session count and user id over from legacy DBUtils storage. checkForLegacySessions
 * changes the count only during the first session, and only when a stored number exists, because
 * -1 stands for an absent value.
 */
package ir.dorravo.internal

import ir.dorravo.session.SessionIdProvider
import ir.dorravo.utils.DBUtils

internal class LegacySupportPatch(
    private val legacyDatabase: DBUtils,
    private val sessionIdProvider: SessionIdProvider
) {
    fun checkForLegacySessions() {
        if (sessionIdProvider.isFirstSession()) {
            val lastSessionNum = getLegacySessionNum()
            // A stored 0 is adopted; only the -1 default is skipped.
            if (lastSessionNum >= 0) {
                sessionIdProvider.setCurrentSessionNum(lastSessionNum)
            }
        }
    }

    fun getLegacySessionNum(): Int {
        return legacyDatabase.getIntValue(PREVIOUS_SESSION_NUM_KEY, -1)
    }

    fun getLegacyUserId(): String? {
        return legacyDatabase.getStringValue(METRIX_USER_ID, null)
    }


    private companion object {
        const val PREVIOUS_SESSION_NUM_KEY = "previous_session_num"
        const val METRIX_USER_ID = "metrix_user_id"

    }
}
