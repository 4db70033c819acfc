/*
 * Registers the ride socket definitions. There are four factories built by local creator
 * functions, and singletons for the ride event handler, the location channel and the safety
 * channel. Two mapper factories are also registered. Each class-based factory is constructed
 * inside its lambda and invoked with the resolving scope, whose get() calls fill the constructor
 * arguments by type.
 */
package app.di7

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ride.update.UpdateRideInfoUseCase
import ridelocation.RideLocationUpdater
import passenger.safety.UpdateActiveSafetyUseCase
import app.socket2.SocketEventParser

fun Module.defineRideOnSocketDependencies() {
    factory {
        createRideOnSocketManager(this, it)
    }

    factory {
        createRideOnSocketSender(this, it)
    }

    factory {
        createSocketProcessor(this, it)
    }

    factory {
        createSocketRequestHandler(this, it)
    }

    // Each of these single blocks runs only on first resolution, so its factory object is made
    // once and Koin returns the cached result afterwards.
    single {
        RideOnStateSingletonFactory().invoke(this, it)
    }

    single {
        RideOnSessionSingletonFactory().invoke(this, it)
    }

    single {
        RideOnChannelSingletonFactory().invoke(this, it)
    }

    // Under factory, every request for RideMessagingMapper, and for DriverCallMapper below, makes
    // a new factory object and a new mapper.
    factory {
        SocketGatewayFactory().invoke(this, it)
    }

    factory {
        SocketEventFactory().invoke(this, it)
    }
}

private fun createRideOnSocketManager(scope: Scope, params: ParametersHolder): UpdateRideInfoUseCase {
    return UpdateRideInfoUseCase(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}

private fun createRideOnSocketSender(scope: Scope, params: ParametersHolder): RideLocationUpdater {
    return RideLocationUpdater(
        scope.get(),
    )
}

private fun createSocketProcessor(scope: Scope, params: ParametersHolder): UpdateActiveSafetyUseCase {
    return UpdateActiveSafetyUseCase(
        scope.get(),
    )
}

private fun createSocketRequestHandler(scope: Scope, params: ParametersHolder): SocketEventParser {
    return SocketEventParser(
        scope.get(),
    )
}

fun rideOnSocketModule(): Module {
    return module {
        defineRideOnSocketDependencies()
    }
}
