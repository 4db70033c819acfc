@file:JvmName("PriceLockModuleKt")

package app.pricelock.di

import account3.FavoritesRepository
import addroute.AddRouteViewModel
import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.pricelock.faq.FaqViewModel
import app.pricelock.timeframe.TimeframeSelectorViewModel
import app.subscription.GetPriceLockUseCase
import app.subscription.PriceLockRepository
import feature.pricelock.ui.PriceLockViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import pricelock.preview.RoutePreviewViewModel
import pricelock.repository.PriceLockRepositoryImpl
import pricelock.api.PriceLockApi
import flowstate.FlowStateHolder
import retrofit2.Retrofit

public fun priceLockModule(): Module = module {
    // A factory, so each injection calls Retrofit.create again; a Retrofit instance must be
    // resolvable from the Koin graph.
    factory<PriceLockApi> {
        get<Retrofit>().create(PriceLockApi::class.java)
    }

    // The repository implementation is also exposed under its interface type.
    singleOf(::PriceLockRepositoryImpl) { bind<PriceLockRepository>() }

    // Single instance, so every view model injected with FlowStateHolder shares the same state.
    singleOf(::FlowStateHolder)

    // Resolves the repository through the interface binding above.
    factory { GetPriceLockUseCase(get<PriceLockRepository>()) }

    viewModelOf(::PriceLockViewModel)

    viewModelOf(::AddRouteViewModel)

    viewModelOf(::TimeframeSelectorViewModel)

    viewModelOf(::RoutePreviewViewModel)

    viewModelOf(::FaqViewModel)
}
