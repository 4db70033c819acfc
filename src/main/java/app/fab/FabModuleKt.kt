/*
 * Registers the floating action button feature in a Koin module. Two stores are singletons that
 * can also be resolved through their interfaces, and the in-ride microservice is one shared
 * instance. Each use case, the click logger and SeenRideFabStore are built fresh on every lookup,
 * with every constructor argument resolved by type through get().
 */
@file:JvmName("FabModuleKt")

package app.fab

import app.ride8.DemandSuggestionClickLogger
import fabnotification.InRideFabMicroService
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import notification.favorite.FavoriteRideNotifier
import ride.fab.RideFabSuggestionStore
import fabnotification.FabNotificationHandler
import app.ride.fab.FabSuggestionStore
import ui.fab.domain.GetInRideFabUseCase
import ui.fab.domain.GetTalteZaSuggestionLocationUseCase
import ui.fab.domain.SeenRideFabStore
import ui.fab.domain.SetShownFabRideUseCase

public fun fabModule(): Module = module {
    // singleOf builds one instance through the constructor and fills its parameters from the
    // graph. bind makes requests for FabSuggestionStore return that same object.
    singleOf(::RideFabSuggestionStore) { bind<FabSuggestionStore>() }
    singleOf(::FavoriteRideNotifier) { bind<FabNotificationHandler>() }

    single<InRideFabMicroService> {
        InRideFabMicroService(
            socketMessaging = get(),
            inRideFabRepo = get(),
            addRideLocationToFavNotificationManager = get(),
            gson = get(),
            dispatcherProvider = get(),
        )
    }

    // factory builds a new instance on each injection, so no two consumers share one.
    factory {
        GetInRideFabUseCase(
            fabRepo = get(),
            getRideUseCase = get(),
        )
    }

    factory {
        SetShownFabRideUseCase(
            fabRepo = get(),
        )
    }

    factory {
        DemandSuggestionClickLogger(
            getUserIdUseCase = get(),
        )
    }

    factory {
        GetTalteZaSuggestionLocationUseCase(
            getRideUseCase = get(),
            fabRepo = get(),
        )
    }

    // As a factory, each consumer gets its own store, so what one records is not visible to
    // another.
    factory { SeenRideFabStore() }
}
