/*
 * Declares the Koin definitions for pickup and ride routing, which are exposed through
 * rideRoutingModules, and each dependency is resolved with get() from the other modules loaded
 * alongside.
 */
@file:JvmName("RoutingModules")

package routing

import app.map.route.PickupRouteViewModel
import app.map.route.RouteOverlay
import map.congestion.RouteLineRenderer
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion
import app.pickuproute.repository.PickupRouteRepository
import app.riderouting.RideRoutingSocketService
import app.riderouting.RideRoutingSocketListener
import app.route2.RouteFetcher
import app.route2.RoutePointsListener
import app.route2.RouteUpdater
import com.mapbox.maps.Style
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

private fun Module.createRoutingModule() {
    // One shared PickupRouteRepository instance answers lookups for RouteUpdater, RouteFetcher and
    // RoutePointsListener, so all three types yield the same object.
    single<RouteUpdater> {
        PickupRouteRepository(persistentStorage = get())
    } binds arrayOf(
        RouteFetcher::class,
        RoutePointsListener::class,
    )

    single {
        RideRoutingSocketService(
            rideRoutingSocket = get(),
            appConfigUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    single {
        RideRoutingSocketListener(
            setRideRoutingUseCase = get(),
            userEventLogger = get(),
            socketDataParser = get(),
            socketMessaging = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    viewModel {
        PickupRouteViewModel(
            getRideRoutingUseCase = get(),
            getRideUseCase = get(),
            getAppConfigUseCase = get(),
            removeRideRoutingUseCase = get(),
            userEventLogger = get(),
            coroutineDispatcherProvider = get(),
        )
    }

    // Each lookup builds a new overlay and must pass a Style and a congestion-to-string map as
    // parameters, in that order, and the overlay can also be requested as RouteLineRenderer.
    factory<RouteOverlay> { (style: Style, map: Map<RouteCongestion, String>) ->
        RouteOverlay(style, map)
    } binds arrayOf(RouteLineRenderer::class)
}

/**
 * Because createdAtStart is false, the singles above are built on their first lookup, not when
 * Koin starts.
 */
fun rideRoutingModules() = module(createdAtStart = false) { createRoutingModule() }
