/*
 * Keeps a senior-mode config, an enabled flag and a URL, in persistent storage through property
 * delegates. Each property reads or writes its own key on every access and keeps no in-memory
 * copy. The isSaved flag marks whether a config has been stored. Until it is true, getSavedConfig
 * returns null, even though the other two keys would read back their defaults of false and an
 * empty string.
 */
package superapp2

import storage.PersistentStorage
import taxi.tap30.passenger.domain.entity.SollafenSeniorConfig
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SeniorModeConfigStore(persistentStorage: PersistentStorage) {

    var isSaved: Boolean by BooleanStorageDelegate(
        persistentStorage,
        KEY_IS_SAVED,
        defaultValue = false
    )
    var isEnabled: Boolean by BooleanValueDelegate(
        persistentStorage,
        KEY_IS_ENABLED,
        defaultValue = false
    )
    var url: String by StringStorageDelegate(persistentStorage, KEY_URL, "")

    fun getSavedConfig(): SollafenSeniorConfig? =
        if (isSaved) SollafenSeniorConfig(isEnabled, url) else null

    fun saveConfig(config: SollafenSeniorConfig) {
        isEnabled = config.enable
        url = config.url
        // isSaved is written last, so a config that reads as saved has had both fields written
        // first. If an earlier write throws, the config still reads as unsaved.
        isSaved = true
    }

    private class StringStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            storage.getData(key, String::class.java, defaultValue) as String

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, value)
        }
    }

    private class BooleanStorageDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            storage.getData(key, Boolean::class.javaObjectType, defaultValue) as Boolean

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    /**
     * Reads and writes the boxed Boolean under its key and falls back to defaultValue when nothing
     * is stored.
     */
    private class BooleanValueDelegate(
        private val storage: PersistentStorage,
        private val key: String,
        private val defaultValue: Boolean
    ) : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            storage.getData(key, Boolean::class.javaObjectType, defaultValue) as Boolean

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            storage.setData(key, Boolean::class.javaObjectType, value)
        }
    }

    private companion object {
        /**
         * These are the storage keys for the three properties. Renaming one leaves previously
         * stored values under the old key, so reads fall back to their defaults.
         */
        const val KEY_IS_SAVED = "senior_mode_config_saved"
        const val KEY_IS_ENABLED = "senior_mode_config_enabled"
        const val KEY_URL = "senior_mode_config_url"
    }
}
