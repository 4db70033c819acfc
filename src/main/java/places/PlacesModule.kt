/*
 * Declares Koin bindings that wire the places remote classes, the repository and the POI use cases
 * together.
 */
package places

import app.places.remote.PlacesApiClient
import app.places.remote.PlacesRemoteDataSource
import app.places.remote.PoiRepository
import app.places.remote.PoiService
import app.poi.usecase.CreatePoiReviewUseCase
import app.poi.usecase.GetMyPoiReviewUseCase
import app.poi.usecase.GetPoiUseCase
import app.poi.usecase.ListPoiReviewsUseCase
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.poi.repository.PlacesRepository
import places.data.PlacesPoiRepository

val PlacesModule = module {
    // A new instance is built on every lookup, with constructor arguments resolved from the
    // container, and it can also be requested as PoiRepository.
    factoryOf(::PlacesApiClient) {
        bind<PoiRepository>()
    }

    factoryOf(::PlacesRemoteDataSource) {
        bind<PoiService>()
    }

    // One shared instance serves every PlacesRepository lookup.
    singleOf(::PlacesPoiRepository) {
        bind<PlacesRepository>()
    }

    // Each use case is created anew per request but receives that same single PlacesRepository.
    factory { GetPoiUseCase(get<PlacesRepository>()) }
    factory { CreatePoiReviewUseCase(get<PlacesRepository>()) }
    factory { ListPoiReviewsUseCase(get<PlacesRepository>()) }
    factory { GetMyPoiReviewUseCase(get<PlacesRepository>()) }
}
