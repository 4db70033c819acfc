package sso

import refreshtoken.cookie.SsoRefreshDateStore
import storage.PersistentStorage

/**
 * Keeps the SSO token's refresh time, as the server sent it, in persistent storage.
 */
class SecurityPolicy(
    private val persistentStorage: PersistentStorage
) : SsoRefreshDateStore {
    override fun setDate(date: String) {
        persistentStorage.setData(SsoRefreshDateKey, String::class.java, date)
    }

    fun getDate(): String? = persistentStorage.getData(SsoRefreshDateKey, String::class.java, null)

    companion object {
        const val SsoRefreshDateKey = "SsoTokenRefreshDate"
    }
}
