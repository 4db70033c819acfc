package app.crash

import kotlinx.coroutines.flow.Flow

/**
 * App-wide values kept for the running process: the push (FCM) token.
 */
interface AppDataStore {
    fun setFcmToken(token: String)

    /**
     * Emits each token once one was set.
     */
    fun observeFCMToken(): Flow<String>
}
