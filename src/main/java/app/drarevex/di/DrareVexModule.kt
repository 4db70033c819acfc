package app.drarevex.di

import app.feedback.FeedbackHolder
import app.drarevex.data.DefaultBannerService
import app.drarevex.usecase.DismissFeedbackUseCase
import app.drarevex.usecase.GetFeedbackUseCase
import app.drarevex.usecase.UpdateShowUpStateAfterDelay
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import showup.ShowUpSocketMicroService
import feedback.ShowUpViewModel

fun drareVexModule(): Module = module {
    // One shared instance; all six arguments are resolved by type from this container.
    single { ShowUpSocketMicroService(get(), get(), get(), get(), get(), get()) }

    // Registered under FeedbackHolder, so injection by DefaultBannerService type will not resolve.
    single<FeedbackHolder> { DefaultBannerService() }

    single { GetFeedbackUseCase(get(), get()) }

    factory { DismissFeedbackUseCase(get()) }

    viewModel { ShowUpViewModel(get()) }

    // A new instance is built for every injection.
    factory { UpdateShowUpStateAfterDelay(get(), get(), get(), get()) }
}
