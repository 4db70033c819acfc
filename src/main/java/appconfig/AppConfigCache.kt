package appconfig

import taxi.tap30.api.AppConfigDto

/**
 * Keeps the latest app config fetched from the server, so it can be used before the next fetch
 * and when a fetch fails.
 */
interface AppConfigCache {
    /**
     * The latest stored config, or null when none was stored yet.
     */
    fun latest(): AppConfigDto?

    fun store(appConfig: AppConfigDto)
}
