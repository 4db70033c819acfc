package storage

import app.crash.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * In-memory [AppDataStore]: observers get the latest FCM token once one was set.
 */
class AppDataStoreImpl : AppDataStore {
    private val fcmToken = MutableStateFlow<String?>(null)

    override fun setFcmToken(token: String) {
        fcmToken.value = token
    }

    override fun observeFCMToken(): Flow<String> = fcmToken.filterNotNull()
}
