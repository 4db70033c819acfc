package app.android.ext

import app.datetime.format.stringLocale
import taxi.tap30.passenger.data.preferences.LocalePreference

/**
 * Where the app reads and writes the user's chosen locale ("fa" unless set): a delegate over the
 * stored preference, e.g. `val locale by LocaleProvider.localePref()`.
 */
object LocaleProvider {
    @JvmStatic
    fun localePref(): LocalePreference = LocalePreference.instance

    /**
     * The locale that picks the strings: "fa" for the Persian, Hebrew and Arabic codes, "en" for
     * English.
     */
    @JvmStatic
    fun getStringLocale(): String = stringLocale
}

fun localePref(): LocalePreference = LocaleProvider.localePref()

fun getStringLocale(): String = LocaleProvider.getStringLocale()
