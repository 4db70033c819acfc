/*
 * Wraps the AppMetrica SDK so that events and the user profile id are sent only after
 * configuration has enabled the tracker, and activates the SDK lazily on first use. The API key
 * lives in PersistentStorage behind a delegated property, so a key set through setAppMetricaConfig
 * or setApiKey survives restarts and is read by the next activation. setAppMetricaConfig must be
 * called with enabled = true before log or setUserProfileId do anything. Because activation
 * happens once per instance, a key changed after activation does not reach the running SDK.
 */
package analytics.appmetrica

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import analytics4.AnalyticsEvent
import storage.PersistentStorage
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.profile.UserProfile
import kotlin.reflect.KProperty
import kotlin.properties.ReadWriteProperty

/**
 * Handles AppMetrica configuration and init.
 */
class AppMetricaTracker(
    private val application: Application,
    private val persistentStorage: PersistentStorage,
) {

    companion object {
        /**
         * Returns true only when some running process has the current pid and a name ending in
         * ":Metrica" or ":AppMetrica", ignoring case; a null process list yields false.
         */
        fun isAppMetricaProcess(context: Context): Boolean {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val myPid = Process.myPid()
            val processInfos = am.runningAppProcesses
            return processInfos?.any { process ->
                (process.processName.endsWith(":Metrica", true) || process.processName.endsWith(":AppMetrica", true)) &&
                        process.pid == myPid
            } ?: false
        }
    }

    /**
     * Set only by setAppMetricaConfig; while false, log and setUserProfileId return before
     * touching the SDK.
     */
    private var enabled = false
    /**
     * Keeps activate from configuring and activating the SDK more than once for this tracker.
     */
    private var activated = false

    private val apiKeyProperty = PersistentStringProperty(
        persistentStorage = persistentStorage,
        property = "AppMetricaKey",
        defaultValue = "YOUR_APPMETRICA_API_KEY"
    )

    /**
     * Renaming the generated setter avoids a JVM signature clash with the public setApiKey(String)
     * method below.
     */
    @set:JvmName("storeApiKey")
    private var apiKey by apiKeyProperty

    fun activate() {
        if (activated) return
        // The key is read from storage at this moment, so the most recently stored key is the one
        // used.
        val config = AppMetricaConfig.newConfigBuilder(apiKey)
            .withAnrMonitoring(true)
            .build()
        AppMetrica.activate(application, config)
        AppMetrica.enableActivityAutoTracking(application)
        activated = true
    }

    fun setApiKey(newApiKey: String) {
        apiKey = newApiKey
    }

    fun log(event: AnalyticsEvent) {
        if (enabled.not()) return

        activate()

        AppMetrica.reportEvent(event.appMetricaKey, event.params)
    }

    /**
     * Configure logger.
     */
    fun setAppMetricaConfig(enabled: Boolean, apiKey: String?) {
        this.enabled = enabled
        // A null apiKey leaves the stored key unchanged.
        apiKey?.let(::setApiKey)
    }

    fun setUserProfileId(id: Int) {
        if (!enabled) return
        activate()

        // The profile carries no attributes; the id set below is the only identifying data sent.
        val userProfile = UserProfile.newBuilder()
            .build()

        // The id is sent as its decimal string, so 42 becomes "42".
        AppMetrica.setUserProfileID(id.toString())
        AppMetrica.reportUserProfile(userProfile)
    }

    private class PersistentStringProperty(
        private val persistentStorage: PersistentStorage,
        private val property: String,
        private val defaultValue: String,
    ) : ReadWriteProperty<Any?, String> {

        /**
         * The KProperty argument is ignored; the storage key is always the constructor's property
         * string.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            persistentStorage.getData(key = this.property, clazz = String::class.java, defaultValue = defaultValue) as String

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key = this.property, clazz = String::class.java, value = value)
        }
    }
}
