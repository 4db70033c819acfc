/*
 * Pairs the user-id provider with a UserIdService that ServiceGenerator builds once, at
 * construction, against a fixed base URL using the given Moshi.
 */
package ir.dorravo.attribution.service

import ir.dorravo.UserIdProvider
import ir.dorravo.internal.MetrixMoshi
import ir.dorravo.internal.network.ServiceGenerator

internal class UserIdDependencies
constructor(
    val userIdProvider: UserIdProvider,
    moshi: MetrixMoshi,
) {
    val userIdService = ServiceGenerator.createService(
        "https://api.analytics.example/",
        UserIdService::class.java,
        moshi)
}
