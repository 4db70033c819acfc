/*
 * Builds a Koin module for the driver-call screens, where view models are scoped to their screens,
 * the repository and use case are created fresh on each request, and the API client comes from a
 * shared Retrofit instance.
 */
package drivercall

import app.call.nosecurecall.SecureCallNotAvailableViewModel
import app.call.preference.PreferDirectCallUseCase
import app.drivercall.DriverCallViewModel
import norvemex.DriverCallApi
import app.securecall.domain.SecureCallRepository
import callnotavailable.CallNotAvailableViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

fun driverCallModule() = module {
    viewModelOf(::DriverCallViewModel)
    viewModelOf(::SecureCallNotAvailableViewModel)
    // The notification key must be passed as a parameter when this view model is requested.
    viewModel { (notificationKey: String) ->
        CallNotAvailableViewModel(
            notificationKey = notificationKey,
            getAppConfigUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
    factoryOf(::SecureCallRepository)
    factoryOf(::PreferDirectCallUseCase)
    // Resolution fails at runtime unless some loaded module provides a Retrofit.
    factory<DriverCallApi> {
        get<Retrofit>().create(DriverCallApi::class.java)
    }
}
