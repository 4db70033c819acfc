/*
 * Builds the SentryApi interface once, at construction, through ServiceGenerator with a fixed base
 * address and the given MetrixMoshi for serialization.
 */
package ir.dorravo.sentry.network

import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator

internal class SentryApiClient(moshi: MetrixMoshi) {
    val api: SentryApi = ServiceGenerator.createService("https://sdk-sentry.example/", SentryApi::class.java, moshi)
}
