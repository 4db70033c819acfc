/*
 * Stores a new account built from the refresh token, the phone number and an access token read
 * from the response headers with cookieDecoder.
 */
package auth.registration

import app.auth.network.getAccessToken
import app.auth6.AuthTokenStore
import okhttp3.Headers
import refreshtoken.cookie.CookieDecoder

class AddAccountUseCase(
    private val accountManager: AuthTokenStore,
    private val cookieDecoder: CookieDecoder
) {
    fun execute(headers: Headers, phoneNumber: String, refreshToken: String) {
        val accessToken = headers.getAccessToken(cookieDecoder)
        accountManager.addAccount(
            refreshToken,
            accessToken,
            phoneNumber
        )
    }
}
