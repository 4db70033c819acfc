/*
 * An activity base that applies a stored locale preference and a fixed font scale.
 * attachBaseContext wraps the context with the preferred locale and then requests an override
 * configuration carrying fontScale 1.0. applyOverrideConfiguration routes every override through
 * applyLocale, which fills in the preferred locale only when the configuration has none. onCreate
 * applies the preference again through updateLocale.
 */
package taxi.tap30.core.framework.utils.base.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.android.ext.localePref
import app.android.ext.updateLocale
import java.util.Locale
import app.security2.wrapLocaledContext

open class BaseLocaleActivity : AppCompatActivity() {
    private val fontScale = 1.0F
    override fun applyOverrideConfiguration(newConfig: Configuration) {
        var newConfig = newConfig
        // The font-scale override from attachBaseContext also passes through here, so it gets the
        // locale as well.
        newConfig = applyLocale(newConfig)
        super.applyOverrideConfiguration(newConfig)
    }

    override fun attachBaseContext(newBase: Context?) {
        val localePref by localePref()
        // A null base context is passed on as null.
        val localeContext: Context? =
            if (newBase != null) wrapLocaledContext(newBase, localePref) else null
        super.attachBaseContext(localeContext)

        // font scale override
        val flagsConfig = Configuration()
        flagsConfig.fontScale = fontScale
        applyOverrideConfiguration(flagsConfig)
    }

    fun applyLocale(config: Configuration): Configuration {
        val localePref by localePref()
        // The Locale is built even when it goes unused, because the config already has a locale.
        val locale = Locale(
            localePref
        )
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            val localeList = config.locales
            // A fresh Configuration, like the one built in attachBaseContext, has an empty list,
            // so it gets the preferred locale. A config that already names a locale is returned
            // unchanged.
            if (!localeList.isEmpty) {
                return config
            }
        } else if (config.locale != null) {
            return config
        }
        config.setLocale(locale)

        return config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locale by localePref()
        updateLocale(locale)
    }

    /**
     * the simple class name of this instance, read once on creation
     */
    open val name: String = javaClass.simpleName
}
