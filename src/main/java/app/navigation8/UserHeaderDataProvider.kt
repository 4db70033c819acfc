/*
 * Assembles request header entries from the cached user id, a shared agent builder, an
 * external-app provider and the access-token use case. Optional entries are added only when their
 * source returns non-null, so the map's size varies between calls.
 */
package app.navigation8

import app.auth.usecase.GetUserAccessTokenUseCase
import app.cache.AppConfigStore
import app.headers.HeaderDataProvider

class UserHeaderDataProvider(
    private val applicationCache: AppConfigStore,
    private val externalApplicationHeaderData: ApiAuthProvider,
    private val getUserAccessTokenUseCase: GetUserAccessTokenUseCase,
) : HeaderDataProvider {

    fun getAccessToken(): String? {
        return getUserAccessTokenUseCase.execute()
    }

    suspend fun getUserId(): String {
        // A missing or failed cache lookup becomes an empty string, so this never returns null.
        return applicationCache.getUserId().getOrNull().orEmpty()
    }

    override suspend fun getHeaderData(): Map<String, String> {
        val userId = getUserId()
        return buildMap {
            // The user id is always written under this key, even when it is empty.
            put("X-DeviceId", userId)
            put("X-Agent", XAgentHeaderBuilder.INSTANCE.getXAgentHeader())
            externalApplicationHeaderData.getXAgent()?.also {
                put("External-App-X-Agent", it)
            }
            externalApplicationHeaderData.getExternalData()?.also {
                put("External-App-Data", it)
            }
            getAccessToken()?.let {
                put("x-authorization", it)
            }
        }
    }

}
