@file:JvmName("RoutingModules")

package routing

import app.layer.MapLayer
import app.map.route.DortaRaViewModel
import app.map.route.RouteOverlay
import app.dortara.repository.DortaRaRepository
import app.talbetia.TalbeTiaSocketService
import app.talbetia.RideRoutingSocketListener
import app.route2.RouteFetcher
import app.route2.RoutePointsListener
import app.route2.RouteUpdater
import com.mapbox.maps.Style
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

private fun Module.createRoutingModule() {
    // One repository instance serves all three interfaces, so routes written through RouteUpdater
    // are read from the same state by fetchers and listeners.
    single<RouteUpdater> {
        DortaRaRepository(storage = get())
    } binds arrayOf(
        RouteFetcher::class,
        RoutePointsListener::class,
    )

    single {
        TalbeTiaSocketService(
            receiver = get(),
            getAppConfig = get(),
            dispatcherProvider = get(),
        )
    }

    single {
        RideRoutingSocketListener(
            routeUpdater = get(),
            analytics = get(),
            dataParser = get(),
            socketMessaging = get(),
            dispatcherProvider = get(),
        )
    }

    viewModel {
        DortaRaViewModel(
            routeFetcher = get(),
            getRideUseCase = get(),
            getConfig = get(),
            routePointsListener = get(),
            analytics = get(),
            dispatcherProvider = get(),
        )
    }

    // A new overlay is built on every request; callers must pass the style and map parameters in
    // this order.
    factory<MapLayer> { (style: Style, map: Map<String, Any>) ->
        RouteOverlay(style, map)
    }
}

/**
 * Singles here are created on first lookup, not at startup.
 */
fun talbeTiaModules() = module(createdAtStart = false) { createRoutingModule() }
