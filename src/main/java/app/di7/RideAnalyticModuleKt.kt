/*
 * Registers the in-ride analytics view model and the logger it uses; ride, task, time, payment and
 * config services come from other modules.
 */
package app.di7

import app.analytics.api.AnalyticsLogger
import app.config4.GetAppConfigUseCase
import app.device.TimeAssistant
import app.dispatch.CoroutineDispatcherProvider
import app.ride8.EventLoggerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.directdebit.GetPaymentSettingsUseCase
import ride.mapping2.GetRideUseCase
import app.ride.analytics.RideAnalyticViewModel
import app.ride8.GetApplicationServiceTypeUseCase
import task.IntTask

public fun inRideAnalyticModule(): Module = module {
  viewModel<RideAnalyticViewModel> {
    RideAnalyticViewModel(
      get<IntTask>(),
      get<GetRideUseCase>(),
      GetApplicationServiceTypeUseCase(get(), get()),
      get<TimeAssistant>(),
      get<AnalyticsLogger>(),
      get<GetPaymentSettingsUseCase>(),
      get<GetAppConfigUseCase>(),
      get<CoroutineDispatcherProvider>()
    )
  }
  // A new EventLoggerImpl on each resolution.
  factory<AnalyticsLogger> {
    EventLoggerImpl()
  }
}
