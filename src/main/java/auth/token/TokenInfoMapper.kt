/*
 * Converts a deserialized TokenInfoDto into TokenInfo by passing its access token through.
 */
package auth.token

import app.auth2.TokenInfo

fun TokenInfoDto.toTokenInfo(): TokenInfo {
    return TokenInfo(
        access
    )
}
