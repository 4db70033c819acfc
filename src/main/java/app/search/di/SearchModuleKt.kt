/*
 * Wires the search feature into Koin dependency injection, so that each constructor referenced
 * here is called by Koin with its parameters resolved from registered definitions. The API
 * clients, repositories and use cases feed SearchViewModel.
 */
package app.search.di

import app.search.recent.RecentSearchStore
import app.search.recent.SearchCacheImp
import repository3.SearchRepositoryImp
import domain.ApiService
import geocoding.GeocodingClient
import geocoding.GeocodingService
import geocoding.GrpcSearchApi
import geocoding.CalbevanSearchApi
import geocoding.GetReverseUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import search.ui.SearchViewModel
import usecase.GetDestinationAddress
import search.data.RemoteSourceImpl
import search.data.SearchByQuery
import destination.search.SearchRepositoryImpl

val searchModule =
    module {
        // A factory builds a new instance on every request; bind also exposes it under the
        // GeocodingService interface.
        factoryOf(::CalbevanSearchApi) { bind<GeocodingService>() }
        factoryOf(::GrpcSearchApi) { bind<GeocodingClient>() }
        // singleOf keeps one shared instance, so every RecentSearchStore consumer sees the same
        // cached state.
        singleOf(::SearchCacheImp) { bind<RecentSearchStore>() }
        singleOf(::SearchRepositoryImp) { bind<ApiService>() }

        // With no bind, these are resolvable only by their concrete class type.
        factoryOf(::SearchRepositoryImpl)
        factoryOf(::RemoteSourceImpl)
        factoryOf(::SearchByQuery)
        factoryOf(::GetDestinationAddress)
        factoryOf(::GetReverseUseCase)
        // The view model is created through Koin's ViewModel support, which ties the instance to
        // the ViewModel lifecycle.
        viewModelOf(::SearchViewModel)
    }
