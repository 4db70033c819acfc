/*
 * Wires the noisy-network screen: its view model combines ride data, connectivity status and a
 * config-driven noise alert checker. One RideStatusHolder singleton stands behind both the getter
 * and the setter connectivity use cases, so a status written through one is read back through the
 * other.
 */
@file:JvmName("NoisyNetworkModuleKt")

package app.di7

import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.ride8.NetworkNoiseAlertChecker
import noisynetwork.NoisyNetworkViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ride.mapping2.GetRideUseCase
import app.socket2.GetNetworkConnectivityStatusUseCase as NetworkConnectivityStatusUseCase
import app.socket2.SetNetworkConnectivityStatusUseCase
import app.state4.RideStatusHolder

public fun noisyNetworkModule(): Module = module {
  viewModel<NoisyNetworkViewModel> {
    NoisyNetworkViewModel(
      get<GetRideUseCase>(),
      get<NetworkConnectivityStatusUseCase>(),
      get<NetworkNoiseAlertChecker>(),
      get<CoroutineDispatcherProvider>()
    )
  }
  single<RideStatusHolder> {
    RideStatusHolder()
  }
  factory<NetworkNoiseAlertChecker> {
    NetworkNoiseAlertChecker(get<GetAppConfigUseCase>())
  }
  // The shared singleton serves both the read and the write side of the connectivity status.
  factory<NetworkConnectivityStatusUseCase> {
    // Declared as a factory but only looks up the singleton, so no new object is built on each
    // lookup.
    get<RideStatusHolder>()
  }
  factory<SetNetworkConnectivityStatusUseCase> {
    get<RideStatusHolder>()
  }
}
