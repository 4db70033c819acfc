/*
 * Applies the locale code held in LocaleProvider.localePref to Android configurations and
 * contexts. Each configuration path sets layout direction from that locale and fixes font scale at
 * 1.0, so the system font-size setting has no effect. applicationConfiguration builds a new
 * Configuration, applyApplicationConfiguration installs it on an activity,
 * updateConfigurationIfSupported patches a given one, and updateLocale stores a new code and
 * pushes it into the resources.
 */
package app.android.ext

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale

/**
 * Use [Context.applicationConfiguration] to properly set locale configs on a Context.
 */
fun Context.applicationConfiguration(): Configuration {
    val config = Configuration()
    config.fontScale = 1.0f
    val localePref by LocaleProvider.localePref()
    val loc = Locale(localePref)
    config.setLayoutDirection(loc)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The locale is set only when the configuration holds none. API 24 and above keep a
        // LocaleList; older versions use the single locale field.
        if (config.locales.isEmpty) {
            config.setLocale(loc)
        }
    } else {
        if (config.locale == null) {
            config.setLocale(loc)
        }
    }
    return config
}

fun Activity.applyApplicationConfiguration() {
    val configuration = applicationConfiguration()
    val localePref by LocaleProvider.localePref()
    Locale.setDefault(Locale(localePref))
    // Must run before the activity first reads its resources; ContextThemeWrapper throws
    // IllegalStateException once they exist.
    applyOverrideConfiguration(configuration)
}

fun Context.updateConfigurationIfSupported(configuration: Configuration?): Configuration? {
    // Null input returns null. Otherwise the given object is changed in place and the same
    // instance is returned.
    return configuration?.let {
        val localePref by LocaleProvider.localePref()
        val loc = Locale(localePref)
        configuration.setLayoutDirection(loc)
        configuration.fontScale = 1.0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (configuration.locales.isEmpty) {
                configuration.setLocale(loc)
            }
        } else {
            if (configuration.locale == null) {
                configuration.setLocale(loc)
            }
        }
        configuration
    }
}

/**
 * This function overrides [Configuration.locale] with given app locale.
 */
@Suppress("DEPRECATION")
fun Context.updateLocale(updatedLocale: String): Context {
    var localePref by LocaleProvider.localePref()
    // Writes through the delegate, so later localePref reads in this file see the new code.
    localePref = updatedLocale
    val locale = Locale(updatedLocale)
    Locale.setDefault(locale)
    // This is the live Configuration object of these resources, so the changes below alter it
    // directly.
    val configuration = this.resources.configuration
    configuration.setLayoutDirection(locale)
    configuration.fontScale = 1.0f
    configuration.setLocale(locale)

    // From API 24 the caller gets a new context built on the configuration, falling back to this
    // one if creation throws; older versions return this.
    val ctx = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
            createConfigurationContext(configuration)
        } catch (error: Exception) {
            this
        }
    } else this

    // Runs on every API level, so this context's own resources pick up the locale too, not just
    // the returned context.
    resources.updateConfiguration(configuration, resources.displayMetrics)
    return ctx
}

@Suppress("unused")
fun FragmentManager.allFragmentsRecursive(): List<Fragment> {
    val result = mutableListOf<Fragment>()
    val directlyAttachedFragments = fragments
    directlyAttachedFragments.forEach { parent ->
        result.addAll(
            listOf(parent) +
                parent.childFragmentManager.allFragmentsRecursive()
        )
    }
    return result
}
