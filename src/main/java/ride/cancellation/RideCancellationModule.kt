/*
 * Collects the ride cancellation bindings in one Koin module; each factoryOf entry builds a new
 * instance on every injection.
 */
@file:JvmName("RideCancellationModule")

package ride.cancellation

import app.ride.usecase.RideCancelConfirmationLogger
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ride.cancel.CancelRideUseCase
import ride.presentation.CancelRideTitleUseCase

/**
 * The ride cancellation screen's view model.
 */
fun createRideCancellationModule(): Module = module {
    factoryOf(::RideCancelConfirmationLogger)
    factoryOf(::CancelRideTitleUseCase)
    factoryOf(::CancelRideUseCase)
    // The constructor arguments are resolved from the bindings loaded into Koin.
    viewModelOf(::RideCancellationViewModel)
}
