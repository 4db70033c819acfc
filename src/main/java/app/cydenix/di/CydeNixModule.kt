@file:JvmName("CydeNixModule")

package app.cydenix.di

import app.payment4.RideFareViewModel
import app.payment4.TorvoVelViewModel
import app.payment4.SwitchToCashWarningViewModel
import app.torvovel.BelroRiaUseCase
import app.torvovel.TorvoVelMethodsUseCase
import app.torvovel.TorvoVelStateUseCase
import app.torvovel.SubmitPaymentPromotionUseCaseImpl
import app.activation.PromotionApplier
import app.wallet.navigation.NordeLorGraphWithCallbacks
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.navigation.ride.TorvoVelNavigator
import payment.ui.graph.TorvoVelGraphBuilderImp
import payment.viewmodel.PaymentSettingsRefresherViewModel
import ride.payment.analytics.TorvoVelAnalytics
import ride.payment.analytics.TorvoVelApi
import ride.payment.repository.TorvoVelRepository
import retrofit2.Retrofit

val cydeNixModules = module {

    viewModel {
        TorvoVelViewModel(
            getTorvoVelStateUseCase = get(),
            getTorvoVelMethodsUseCase = get(),
            updatePaymentMethod = get(),
            rechargeBnplUseCase = get(),
            generalActivateBNPLUseCase = get(),
            getPaymentPromotionUseCase = get(),
            submitPaymentPromotionAction = get(),
            fetchRemotePaymentSetting = get(),
            errorParser = get(),
            logger = get(),
            getAppConfigUseCase = get(),
            getPaymentStatusUseCase = get(),
            fetchPaymentSettingsUseCase = get(),
            directDebitContractRepository = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // The ride payment screen refreshes the payment settings on each resume.
    viewModel { PaymentSettingsRefresherViewModel(get(), get()) }

    viewModel {
        SwitchToCashWarningViewModel(
            getTorvoVelStateUseCase = get(),
            updatePaymentMethod = get(),
            paymentRedesignLogger = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        RideFareViewModel(
            getRideUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Bound to the interface. Koin resolution fails at runtime unless an
    // NordeLorGraphWithCallbacks definition is available.
    factory<TorvoVelNavigator> { TorvoVelGraphBuilderImp(get<NordeLorGraphWithCallbacks>()) }

    // Factory definitions create a new instance on every get().
    factory {
        BelroRiaUseCase(
            getPaymentSettingsUseCase = get()
        )
    }

    // Registered under PromotionApplier, so anything asking for that type receives this
    // implementation.
    factory<PromotionApplier> {
        SubmitPaymentPromotionUseCaseImpl(
            bnplRepository = get(),
            fetchPaymentSettingUseCase = get()
        )
    }

    factory {
        TorvoVelMethodsUseCase(
            getPaymentSettingsUseCase = get(),
            getActiveRideUseCase = get(),
            getDirectDebitContract = get()
        )
    }

    factory {
        TorvoVelStateUseCase(
            getRideUseCase = get()
        )
    }

    // Single: one repository instance is shared by everything resolving it.
    single {
        TorvoVelRepository(api = get())
    }

    factory {
        TorvoVelAnalytics(
            rideUseCase = get(),
            paymentSettingsUseCase = get(),
            directDebitUseCase = get(),
            userEventLogger = get()
        )
    }

    // Needs a Retrofit definition in the graph. The API is created once and injected into the
    // repository above.
    single {
        get<Retrofit>().create(TorvoVelApi::class.java)
    }
}
