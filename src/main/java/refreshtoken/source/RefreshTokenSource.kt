package refreshtoken.source

import app.auth.RefreshTokenRepository

/**
 * The stored refresh token; null while the user has no session.
 */
class RefreshTokenSource(private val refreshTokenRepository: RefreshTokenRepository) {
    fun execute(): String? = refreshTokenRepository.getRefreshToken()
}
