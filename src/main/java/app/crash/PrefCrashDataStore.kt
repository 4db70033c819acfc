/*
 * Collects crash reports in one string preference. Each submitCrash appends a stack trace with a
 * Jalali timestamp between banner lines. getLatestCrashReport returns the collected text, or an
 * empty string when nothing is stored.
 */
package app.crash

import android.content.Context
import app.android.ext.toEnglishDigits
import app.android.ext.toJalaliDateTimeExpression
import taxi.tap30.passenger.data.preferences.stringPref
import taxi.tap30.passenger.domain.entity.TimeEpoch

class PrefCrashDataStore(private val context: Context) : CrashDataStore {

    private val latestCrashPref = stringPref("LatestCrash", "")
    private var latestCrash: String? by latestCrashPref

    override fun getLatestCrashReport(): String {
        return latestCrash ?: ""
    }

    /**
     * Each call reads and rewrites the whole string. For example, a stored history of 7000
     * characters keeps its last 5000 before the new report is added.
     */
    override fun submitCrash(throwable: Throwable, thread: Thread) {
        // Only the tail of the earlier reports is kept before appending the new one
        latestCrash = latestCrash?.takeLast(5000).orEmpty() + """
            
            ///////////////////////////////////BEGINNING OF CRASH//////////////////////////////

            Crash Submitted at ${toJalaliDateTimeExpression(TimeEpoch.now().value, context).toEnglishDigits()}
            
            ${throwable.stackTraceToString()}
            
            ///////////////////////////////////END OF CRASH///////////////////////////////////
            
        """.trimIndent()
    }
}
