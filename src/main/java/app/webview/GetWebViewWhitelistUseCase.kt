/*
 * resolves the webview host whitelist by falling back in order: the live app config, then the
 * latest cached config, then the default hosts.
 */
package app.webview

import appconfig.AppConfigCache
import app.config8.AppConfigRepository
import taxi.tap30.passenger.domain.entity.AllowedHosts
import taxi.tap30.passenger.domain.entity.WebViewWhitelist

/**
 * fetches the host whitelist for webview
 */
class GetWebViewWhitelistUseCase(
    private val appConfigDataStore: AppConfigRepository,
    private val appConfigCache: AppConfigCache
) {
    /**
     * a null anywhere in a chain moves on to the next source, but an empty hosts list is returned
     * as is.
     */
    fun execute(): WebViewWhitelist =
        WebViewWhitelist(
            hosts = appConfigDataStore.currentAppConfig
                ?.allowedHosts
                ?.hosts
                ?: appConfigCache.latest()
                    ?.allowedHosts
                    ?.hosts
                ?: AllowedHosts.default.hosts
        )
}
