/*
 * Nudges "cafe" market users to turn on auto update. `execute` asks the updater for the last
 * state, and `handleUpdateState` gets the answer through a callback. Errors are logged. An enabled
 * state sends an analytics event. A disabled state that is due calls `enableAutoUpdate`, then
 * records the time and count in persistent storage. Those two values set when the next reminder
 * becomes due.
 */
package app.inappupdate

import android.content.Context
import app.analytics5.CrashReporter
import app.analytics5.logException
import app.device.TimeAssistant
import appinfo.AppInfoProvider
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import storage.PersistentStorage

class BazaarAutoUpdateReminderUseCase(
    private val context: Context,
    private val timeAssistant: TimeAssistant,
    private val analytics: CrashReporter,
    private val xAgent: AppInfoProvider,
    private val bazaarUpdater: AutoUpdater,
    private val updateLogger: AutoUpdateAnalytics,
    persistentStorage: PersistentStorage,
) {


    /**
     * Time of the last reminder, from `timeAssistant.getNowMillis()`; defaults to 0 when never
     * stored.
     */
    var lastShownTime by LastAttemptTimeDelegate(
        persistentStorage,
        "BazaarAutoUpdateReminderLastAttempt",
        0L,
    )

    /**
     * Number of reminders already shown; it sets the interval in `isReminderDue`.
     */
    var reminderCount by ReminderCountDelegate(
        persistentStorage,
        "BazaarAutoUpdateReminderCount",
        0
    )

    fun execute() {
        bazaarUpdater.getLastAutoUpdateState(context) { handleUpdateState(it) }
    }

    private fun handleUpdateState(result: AutoUpdateState) {
        when (result) {
            is AutoUpdateState.ErrorState -> {
                // A null error is dropped without logging.
                result.error?.let { analytics.logException(it) }
            }

            is AutoUpdateState.EnabledState -> {
                val isEnable = result.enabled
                val now = timeAssistant.getNowMillis()

                if (isEnable) {
                    updateLogger.sendEnabledEvent()
                }


                // `isReminderDue` is evaluated first, so storage is read even when auto update is
                // already enabled.
                if (isReminderDue(now) &&
                    !isEnable &&
                    isCafeMarket(xAgent)
                ) {

                    updateLogger.sendNotEnabledEvent()
                    bazaarUpdater.enableAutoUpdate(context)

                    // The time and count are stored only after `enableAutoUpdate` is called, so
                    // the next interval is measured from this attempt.
                    lastShownTime = now

                    // A read of the stored value followed by a separate write of value plus one.
                    reminderCount++
                }
            }
        }
    }

    // The wait grows by two days per reminder already shown, up to 15 reminders
    fun isReminderDue(nowMillis: Long): Boolean {
        // Count 0 gives 0 days, so the first reminder is due at once. Count 3 gives 6 days. Count
        // 20 is capped to 15, giving 30 days.
        val cappedCount = reminderCount.coerceAtMost(15)
        val intervalInDays = ShowEnableUpdateDuration * cappedCount
        val intervalMillis = TimeUnit.DAYS.toMillis(intervalInDays)


        // Reaching the interval exactly counts as due.
        return (nowMillis - (lastShownTime)) >= intervalMillis
    }

    fun isCafeMarket(appInfo: AppInfoProvider): Boolean {
        return appInfo.execute().market == "cafe"
    }

    /**
     * Both delegates hit storage on every get and set; the stored Long and Int are cast back from
     * `getData`.
     */
    private class LastAttemptTimeDelegate(
        private val persistentStorage: PersistentStorage,
        private val name: String,
        private val defaultValue: Long,
    ) : ReadWriteProperty<Any?, Long> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
            return persistentStorage.getData(name, Long::class.javaObjectType, defaultValue) as Long
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
            persistentStorage.setData(name, Long::class.javaObjectType, value)
        }
    }

    private class ReminderCountDelegate(
        private val persistentStorage: PersistentStorage,
        private val name: String,
        private val defaultValue: Int,
    ) : ReadWriteProperty<Any?, Int> {

        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return persistentStorage.getData(name, Int::class.javaObjectType, defaultValue) as Int
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            persistentStorage.setData(name, Int::class.javaObjectType, value)
        }
    }


    companion object {
        /**
         * Days of wait added for each reminder already shown.
         */
        const val ShowEnableUpdateDuration = 2L
    }
}
