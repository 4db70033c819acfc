/*
 * Base for property delegates backed by Android SharedPreferences. Subclasses implement getValue
 * and setValue against prefs. Each delegate opens its file lazily on first use, from the context
 * stored by init. init must run before any delegate touches prefs, or openPrefs throws
 * IllegalStateException. A null prefName selects the file "default".
 */
package taxi.tap30.passenger.data.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PrefDelegate<T>(val prefName: String?, val prefKey: String) {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        private fun openPrefs(pd: PrefDelegate<*>): SharedPreferences {
            val context =
                appContext ?: throw IllegalStateException("Context was not initialized. Call PrefDelegate.init(context) before using it")

            return context.getSharedPreferences(pd.prefName ?: "default", Context.MODE_PRIVATE)
        }

        /**
         * Synchronously clears the "default" file and the file with an empty name through commit.
         * Files opened with any other prefName are left as they are. Does nothing if init has not
         * run.
         */
        fun deleteEverything() {
            appContext?.apply {
                getSharedPreferences("default", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()

                getSharedPreferences("", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
            }
        }

        /**
         * Initialize [PrefDelegate] to retrieve context
         */
        fun init(context: Context) {
            this.appContext = context
        }
    }

    abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T

    abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T)

    /**
     * Once opened, the SharedPreferences instance is kept for the life of the delegate. A later
     * init with another context does not affect delegates that have already read prefs.
     */
    private val prefsLazy = lazy { openPrefs(this) }

    val prefs: SharedPreferences get() = prefsLazy.value
}
