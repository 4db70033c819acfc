/*
 * Holds the app locale under the key "locale" in the "default" file, with "fa" as the default. The
 * value is cached in memory after the first read. Every read turns a cached "iw" or "ar" into "fa"
 * and writes that back. setValue updates storage and cache together. One shared instance is
 * reached through instance.
 */
package taxi.tap30.passenger.data.preferences

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

class LocalePreference : NullableStringPrefDelegate(
    prefName = null,
    prefKey = "locale",
    defaultValue = "fa"
) {
    object Holder {
        @SuppressLint("StaticFieldLeak")
        internal val INSTANCE: LocalePreference = LocalePreference()
    }

    /**
     * Null until the first getValue or setValue. While it is non-null, getValue never reads
     * storage again, so changes made to the key outside setValue go unseen.
     */
    private var cachedLocale: String? = null

    /**
     * Replaces a stored "iw" or "ar" locale with "fa".
     */
    fun normalizeLocale(
        thisRef: Any?,
        property: KProperty<*>
    ) {
        if (cachedLocale == "iw" || cachedLocale == "ar") {
            super.setValue(thisRef, property, "fa")
            cachedLocale = super.getValue(thisRef, property)
        }
    }

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): String {
        cachedLocale = if (cachedLocale == null) {
            super.getValue(thisRef, property)
        } else {
            cachedLocale
        }

        normalizeLocale(thisRef, property)

        // After setValue(null) the cache is null again. The next read then goes back to storage,
        // where the removed key yields "fa", so the result here is not null.
        return cachedLocale!!
    }

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: String?
    ) {
        super.setValue(thisRef, property, value)
        cachedLocale = value
    }

    companion object {
        private val lazyInstance = lazy { Holder.INSTANCE }
        val instance: LocalePreference get() = lazyInstance.value
    }
}
