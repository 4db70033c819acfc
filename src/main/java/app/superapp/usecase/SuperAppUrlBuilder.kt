/*
 * Appends a parent=Android marker and the current access token as query parameters to a given URL,
 * keeping any parameters it already has; Uri.Builder encodes the values.
 */
package app.superapp.usecase

import android.net.Uri
import app.auth.RefreshTokenRepository

class SuperAppUrlBuilder(
    private val refreshTokenRepository: RefreshTokenRepository,
) {

    fun execute(url: String): String {
        return Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("parent", "Android")
            .appendQueryParameter("superAppToken", refreshTokenRepository.accessToken)
            .build()
            .toString()
    }
}
