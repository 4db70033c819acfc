/*
 * Saves the chosen locale string in a preference and applies it to the context through
 * LocaleWrapper. getLocale and the companion's getCurrentLocale both read that same preference,
 * the latter without needing an instance.
 */
package announcement

import android.content.Context
import app.state4.LocaleStore
import app.security2.LocaleWrapper
import app.android.ext.localePref

internal class LocaleRepositoryImp(
    val context: Context
) : LocaleStore {

    private var savedLocale by localePref()

    override fun changeLocale(locale: String) {
        savedLocale = locale
        LocaleWrapper.wrapLocaledContext(context, locale)
        "Get local to $locale"
    }

    override fun getLocale(): String? = savedLocale

    companion object {
        fun getCurrentLocale(): String? {
            val locale by localePref()
            return locale
        }
    }
}
