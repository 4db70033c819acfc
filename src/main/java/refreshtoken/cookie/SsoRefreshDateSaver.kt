/*
 * Saves the raw SSO refresh time cookie string to the date store, and stores nothing when that
 * cookie is absent.
 */
package refreshtoken.cookie

internal class SsoRefreshDateSaver(private val ssoRefreshDate: SsoRefreshDateStore) {
    fun execute(parsedCookie: Map<String, String>) {
        val refreshTime = parsedCookie[SsoTokenRefreshTime] ?: return
        ssoRefreshDate.setDate(refreshTime)
    }

    companion object {
        const val SsoTokenRefreshTime = "sollafen_sso_token_v1_refresh_at"
    }
}
