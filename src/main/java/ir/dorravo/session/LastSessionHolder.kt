/*
 * Holds the end time of the last session as an object kept through MetrixStorage, reading as zero
 * milliseconds until one is set.
 */
package ir.dorravo.session

import ir.dorravo.internal.MetrixStorage
import ir.dorravo.utils.common.Time
import java.util.concurrent.TimeUnit

internal class LastSessionHolder(
    metrixStorage: MetrixStorage,
) {
    var lastSessionEndTime: Time by metrixStorage.storedObject(
        "last_session_end_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )
        private set

    fun setLastSession(time: Time) {
        lastSessionEndTime = time
    }
}
