/*
 * reads the pack base url from the current app config and adds a fixed parent=Android marker plus
 * the access token as query parameters.
 */
package app.webview

import android.net.Uri
import app.auth.RefreshTokenRepository
import app.config8.AppConfigRepository

/**
 * constructs the url used for webview, including auth
 */
class BuildWebViewUrlUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val refreshTokenRepository: RefreshTokenRepository
) {
    fun execute(): Uri {
        val currentUrl = appConfigDataStore.currentAppConfig?.packAppConfig?.packBaseUrl

        // the !! throws if the config, its pack config or its base url is null, so a config must
        // be loaded first.
        return Uri.parse(currentUrl!!)
            .buildUpon()
            .appendQueryParameter("parent", "Android")
            .appendQueryParameter("superAppToken", refreshTokenRepository.accessToken)
            .build()
    }
}
