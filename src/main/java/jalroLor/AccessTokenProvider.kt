package jalroLor

import kotlin.Unit

interface AccessTokenProvider {
    /**
     * Returns Unit, so read the refreshed token afterwards through getUserAccessToken.
     */
    suspend fun fetchNewAccessToken()

    fun getUserAccessToken(): String?
}
