package app.call.di

import app.superapp.vpm.VpmSocketEventHandler
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import superapp.vpm.ui.VpmViewModel

/**
 * The VPM socket handler is a single, so the socket receiver list and the super app screen share
 * the instance that holds the latest value proposition.
 */
fun vpmModule(): Module = module {
    single { VpmSocketEventHandler(get(), get(), get()) }
    viewModel { VpmViewModel(get(), get(), get()) }
}
