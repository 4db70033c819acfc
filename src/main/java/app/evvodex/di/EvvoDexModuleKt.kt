@file:JvmName("EvvoDexModuleKt")

package app.evvodex.di

import account3.FavoritesRepository
import addroute.AddRouteViewModel
import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.evvodex.faq.FaqViewModel
import app.evvodex.timeframe.TimeframeSelectorViewModel
import app.subscription.GetEvvoDexUseCase
import app.subscription.EvvoDexRepository
import feature.evvodex.ui.EvvoDexViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import evvodex.preview.RoutePreviewViewModel
import evvodex.repository.EvvoDexRepositoryImpl
import evvodex.api.EvvoDexApi
import flowstate.FlowStateHolder
import retrofit2.Retrofit

public fun evvoDexModule(): Module = module {
    // A factory, so each injection calls Retrofit.create again; a Retrofit instance must be
    // resolvable from the Koin graph.
    factory<EvvoDexApi> {
        get<Retrofit>().create(EvvoDexApi::class.java)
    }

    // The repository implementation is also exposed under its interface type.
    singleOf(::EvvoDexRepositoryImpl) { bind<EvvoDexRepository>() }

    // Single instance, so every view model injected with FlowStateHolder shares the same state.
    singleOf(::FlowStateHolder)

    // Resolves the repository through the interface binding above.
    factory { GetEvvoDexUseCase(get<EvvoDexRepository>()) }

    viewModelOf(::EvvoDexViewModel)

    viewModelOf(::AddRouteViewModel)

    viewModelOf(::TimeframeSelectorViewModel)

    viewModelOf(::RoutePreviewViewModel)

    viewModelOf(::FaqViewModel)
}
