package refreshtoken.cookie

/**
 * Keeps the time, as sent by the server, at which the SSO token is due to be refreshed.
 */
interface SsoRefreshDateStore {
    fun setDate(date: String)
}
