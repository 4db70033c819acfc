package app.security2

import android.content.Context
import app.android.ext.updateLocale

/**
 * Wrap a context with the given language locale
 */
fun wrapLocaledContext(context: Context, language: String): Context {
    // The language is passed to LocaleUtils.updateLocale as given, and its returned context is
    // returned.
    return context.updateLocale(language)
}
