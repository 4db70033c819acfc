package app.analytics5

/** Reports a caught exception to the crash reporter, with no extra context. */
fun CrashReporter.logException(error: Throwable) {
    trackError(error, emptyMap<String, Any>())
}
