package app.call.di

import app.superapp.vpm.VpmSocketEventHandler
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The VPM socket handler is a single, so the socket receiver list and the super app screen share
 * the instance that holds the latest value proposition.
 */
fun vpmModule(): Module = module {
    single { VpmSocketEventHandler(get(), get(), get()) }
}
