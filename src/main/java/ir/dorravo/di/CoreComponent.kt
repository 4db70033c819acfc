package ir.dorravo.di

import ir.dorravo.UserIdProvider

/** The core component's dependencies, looked up through MetrixInternals. */
internal interface CoreComponent {
    fun userIdProvider(): UserIdProvider
}
