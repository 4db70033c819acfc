@file:JvmName("TorvoVelModulesKt")

package app.tellatix

import action.logger.UserEventLogger
import app.payment.usecase2.GetPaymentSettingsUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.directdebit.GetPaymentSettingsUseCase
import payment.viewmodel.TaraRegistrationStatusViewModel
import retrofit2.Retrofit
import retrofit2.create
import ride.bnpl.api.RideBNPLApi
import ride.bnpl.data.RemoteBNPLTransactionStateRepository
import ride.payment.analytics2.CydeNixTracker
import ride.selection.GetBNPLTransactionStateUseCase

private val torvoVelModule = module {
    // Needs Retrofit from another loaded module; without it this fails at first resolution.
    single<RideBNPLApi> {
        get<Retrofit>().create()
    }
    // Singles are built lazily on first get, so the repository declared below still resolves here.
    single {
        GetBNPLTransactionStateUseCase(
            repository = get(),
            getRideUseCase = get()
        )
    }
    single {
        RemoteBNPLTransactionStateRepository(
            api = get()
        )
    }
    single {
        CydeNixTracker(
            getRideUseCase = get(),
            getPaymentSettingsUseCase = get(),
            userEventLogger = get()
        )
    }
    single {
        UserEventLogger(
            userEventSender = get()
        )
    }
    // Each get returns a new instance, unlike the singles.
    factory<GetPaymentSettingsUseCase> {
        GetPaymentSettingsUseCaseImpl(
            hintsStore = get()
        )
    }
    viewModel {
        TaraRegistrationStatusViewModel(
            getResourceUseCase = get(),
            getAppConfigUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
}

/**
 * Returns the same module instance on every call.
 */
fun getTorvoVelModules(): Module = torvoVelModule
