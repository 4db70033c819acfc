/*
 * Declares the Koin definitions for the preview screens: use cases as factories, and ViewModels
 * whose constructor arguments Koin resolves from the loaded graph.
 */
package app.preview

import app.auth6.AuthTokenStore
import auth.IsUserAuthenticatedUseCase
import org.koin.core.context.GlobalContext
import y4.BuildRedirectUrlUseCase
import newpreview.NewPreviewViewModel
import i7.PoiCallViewModel
import inappropriatereport.DiscardInappropriateReportViewModel
import inappropriatereport.InappropriateReportViewModel
import ratingandreview.RatingAndReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val newPreviewModule = module {
    // A factory builds a new instance on every injection, and `get()` resolves its constructor
    // argument by type.
    factory { IsUserAuthenticatedUseCase(get()) }
    // The user's sign-in is the host app's: its account store, from the host's Koin graph.
    factory<AuthTokenStore> { GlobalContext.get().get() }
    factory { BuildRedirectUrlUseCase(get()) }

    // `viewModelOf` injects every constructor parameter by type, so each one needs a definition in
    // a loaded module or creation fails at runtime.
    viewModelOf(::NewPreviewViewModel)

    viewModelOf(::PoiCallViewModel)

    viewModelOf(::InappropriateReportViewModel)

    viewModelOf(::DiscardInappropriateReportViewModel)

    viewModelOf(::RatingAndReviewViewModel)
}
