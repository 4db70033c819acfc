/*
 * Registers the ride-request bindings from their definition classes, and Java sees these functions
 * under RideRequestModuleKt.
 */
@file:JvmName("RideRequestModuleKt")

package app.di.modules

import feature.home.cancellation.LateCancellationViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import inappalert.InAppAlertViewModel

/**
 * The ride-request screen's bindings, built from the definitions in this package.
 */
fun rideRequestModule(): Module = module {
    single(definition = ChangePriceRepositoryFactory())
    viewModel(definition = PriceSelectionFactory())
    // The definition's result is cast on each resolution, so if it builds another type, that
    // lookup throws ClassCastException.
    viewModel<LateCancellationViewModel> { SupportViewModelFactory().invoke(this, it) as LateCancellationViewModel }
    viewModel<InAppAlertViewModel> { WalletViewModelFactory().invoke(this, it) as InAppAlertViewModel }
}
