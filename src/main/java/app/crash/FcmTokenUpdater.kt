/*
 * Passes a token unchanged to AppDataStore.setFcmToken and keeps nothing itself.
 */
package app.crash

class FcmTokenUpdater(private val appDataStore: AppDataStore) {
    fun setToken(token: String) {
        appDataStore.setFcmToken(token)
    }
}
