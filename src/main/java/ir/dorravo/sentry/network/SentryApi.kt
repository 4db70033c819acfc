package ir.dorravo.sentry.network

/** The crash-report service Retrofit builds for [SentryApiClient]; callers use no endpoint of it yet. */
internal interface SentryApi
