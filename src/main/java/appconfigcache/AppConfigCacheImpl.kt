/*
 * Both methods pass the same key and the AppConfigDto class to persistent storage, so latest reads
 * back whatever store last wrote under that key.
 */
package appconfigcache

import appconfig.AppConfigCache
import storage.PersistentStorage
import taxi.tap30.api.AppConfigDto

/**
 * [AppConfigCache] kept in [PersistentStorage], so the config outlives app restarts.
 */
class AppConfigCacheImpl(
    private val persistentStorage: PersistentStorage,
) : AppConfigCache {

    override fun latest(): AppConfigDto? =
        persistentStorage.getData(APP_CONFIG_KEY, AppConfigDto::class.java)

    override fun store(appConfig: AppConfigDto) {
        persistentStorage.setData(APP_CONFIG_KEY, AppConfigDto::class.java, appConfig)
    }

    private companion object {
        /**
         * Changing this key leaves configs stored under the old key unreachable by latest.
         */
        const val APP_CONFIG_KEY = "latest_app_config"
    }
}
