/*
 * Derives the font, string locale and layout direction from the locale preference, treating fa, iw
 * and ar alike; stringLocale yields an empty string for locales other than these and en.
 */
package app.datetime.format

import app.android.ext.LocaleProvider

val locale by LocaleProvider.localePref()

val defaultFont: String
    get() {
        val locale by LocaleProvider.localePref()
        // These three locales get the Dana font; all others get Roboto.
        return if (locale == "fa" || locale == "iw" || locale == "ar") {
            "fonts/Dana-Medium.ttf"
        } else {
            "fonts/Roboto_Medium.ttf"
        }
    }

// Persian, Hebrew and Arabic locales all use the Persian strings.
val stringLocale: String
    get() = when (locale) {
        "fa", "iw", "ar" -> "fa"
        "en" -> "en"
        else -> ""
    }

/**
 * True for the same three locales that select the Dana font.
 */
val isRtl: Boolean
    get() {
        val locale by LocaleProvider.localePref()
        return locale == "fa" || locale == "iw" || locale == "ar"
    }
