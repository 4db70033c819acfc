/*
 * Builds a Koin module for the in-ride top banner, resolving every constructor argument by type
 * with get(); singles are shared once created, while factories build a new instance on each
 * request.
 */
package app.inridetopbanner.di

import app.feedback.FeedbackHolder
import app.inridetopbanner.data.DefaultBannerService
import app.inridetopbanner.usecase.DismissFeedbackUseCase
import app.inridetopbanner.usecase.GetFeedbackUseCase
import app.inridetopbanner.usecase.UpdateShowUpStateAfterDelay
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import showup.ShowUpSocketMicroService
import feedback.ShowUpViewModel

fun inRideTopBannerModule(): Module = module {
    single { ShowUpSocketMicroService(get(), get(), get(), get(), get(), get()) }

    // Registered as FeedbackHolder, so dependents asking for that interface receive this one
    // DefaultBannerService.
    single<FeedbackHolder> { DefaultBannerService() }

    single { GetFeedbackUseCase(get(), get()) }

    factory { DismissFeedbackUseCase(get()) }

    viewModel { ShowUpViewModel(get()) }

    factory { UpdateShowUpStateAfterDelay(get(), get(), get(), get()) }
}
