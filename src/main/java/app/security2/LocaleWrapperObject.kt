package app.security2

import android.content.Context

/**
 * Entry point for callers that wrap contexts as `LocaleWrapper.wrapLocaledContext(...)`.
 */
object LocaleWrapper {
    fun wrapLocaledContext(context: Context, language: String): Context =
        app.security2.wrapLocaledContext(context, language)
}
