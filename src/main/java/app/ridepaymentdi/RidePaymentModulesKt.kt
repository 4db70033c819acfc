@file:JvmName("RidePaymentModulesKt")

package app.ridepaymentdi

import action.logger.UserEventLogger
import credit.charge.GetPaymentSettingsUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.directdebit.GetPaymentSettingsUseCase
import payment.main.PaymentMainViewModel
import payment.method.GetPaymentCardsList
import payment.method.PaymentCardSelector
import payment.promotion.GetPromotionPaymentCardsList
import payment.viewmodel.TaraRegistrationStatusViewModel
import retrofit2.Retrofit
import retrofit2.create
import ride.bnpl.api.RideBNPLApi
import ride.bnpl.data.RemoteBNPLTransactionStateRepository
import ride.payment.analytics2.InRidePaymentTracker
import ride.selection.GetBNPLTransactionStateUseCase

private val ridePaymentModule = module {
    // Needs Retrofit from another loaded module; without it this fails at first resolution.
    single<RideBNPLApi> {
        get<Retrofit>().create()
    }
    // Singles are built lazily on first get, so the repository declared below still resolves here.
    single {
        GetBNPLTransactionStateUseCase(
            bnplTransactionStateRepository = get(),
            getRideUseCase = get()
        )
    }
    single {
        RemoteBNPLTransactionStateRepository(
            rideBNPLApi = get()
        )
    }
    single {
        InRidePaymentTracker(
            getRideUseCase = get(),
            getPaymentSettingsUseCase = get(),
            logUserEvent = get()
        )
    }
    single {
        UserEventLogger(
            getUserIdUseCase = get()
        )
    }
    // Each get returns a new instance, unlike the singles.
    factory<GetPaymentSettingsUseCase> {
        GetPaymentSettingsUseCaseImpl(
            creditDataStore = get()
        )
    }
    // The payment main screen: its card list (active cards, then promotions) and landing card.
    factory { GetPromotionPaymentCardsList(creditDataStore = get()) }
    factory { GetPaymentCardsList(getActivePaymentCardsList = get(), getPromotionPaymentCardsList = get()) }
    factory { PaymentCardSelector() }
    viewModel {
        PaymentMainViewModel(
            updatePaymentMethodUseCase = get(),
            getPaymentCardsList = get(),
            getLandingPaymentCard = get(),
            setInAppAlertUseCase = get(),
            fetchRemotePaymentSetting = get(),
            getDirectDebitContract = get(),
            creditDataStore = get(),
            getAppConfigUseCase = get(),
            errorParser = get(),
            getBNPLTransactionStateUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
    viewModel {
        TaraRegistrationStatusViewModel(
            getPaymentSettingsUseCase = get(),
            getAppConfigUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
}

/**
 * Returns the same module instance on every call.
 */
fun getRidePaymentModules(): Module = ridePaymentModule
