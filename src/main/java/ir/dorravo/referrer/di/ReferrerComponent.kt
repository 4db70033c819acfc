package ir.dorravo.referrer.di

/** The SDK's referrer component, looked up through MetrixInternals. */
interface ReferrerComponent
