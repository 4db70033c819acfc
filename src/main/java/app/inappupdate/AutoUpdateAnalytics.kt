/*
 * Sends an analytics event about whether auto update is enabled, tagged with the current app
 * version. The enabled event is deduplicated per version: the last reported version is kept in
 * persistent storage through a delegated property. The not-enabled event has no such record.
 */
package app.inappupdate

import app.analytics5.CrashReporter
import app.analytics5.trackEvent
import app.analytics6.AnalyticsEvent
import storage.PersistentStorage
import appinfo.AppInfoProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoUpdateAnalytics(private val persistentStorage: PersistentStorage, private val xAgent: AppInfoProvider, private val analytics: CrashReporter){
    // The enabled event is only sent when the current version differs from the stored one
    private var version: String by StoredStringProperty(persistentStorage, "UpdatedVersion", "")
    fun sendEnabledEvent(){
        val currentVersion = xAgent.execute().appVersion
        // Only a change from the stored version sends the event, so repeated calls within one
        // installed version report once.
        if (version != currentVersion){
            analytics.trackEvent(AnalyticsEvent.BazaarEnablementEvent, mapOf(
                "enabled" to true,
                "version" to currentVersion,
            ))
            // Stored only after tracking returns, so if trackEvent throws, the version is not
            // recorded and the next call tries again.
            version = currentVersion
        }
    }
    fun sendNotEnabledEvent(){
        val currentVersion = xAgent.execute().appVersion
        // Sent on every call; nothing is read or written in storage here.
        analytics.trackEvent(AnalyticsEvent.BazaarEnablementEvent, mapOf(
            "enabled" to false,
            "version" to currentVersion,
        ))
    }
    // Reads and writes a string value in persistent storage under the given key
    private class StoredStringProperty(
        private val storage: PersistentStorage,
        private val key: String,
        private val default: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            // The key's stored value, or the given default, is cast to String.
            return storage.getData<String>(key, String::class.java, default) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            storage.setData(key, String::class.java, value)
        }
    }
}
