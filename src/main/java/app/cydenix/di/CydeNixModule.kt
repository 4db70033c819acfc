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
import payment.graph.RidePaymentGraphBuilder
import payment.ui.graph.TorvoVelGraphBuilderImp
import ride.payment.analytics.TorvoVelAnalytics
import ride.payment.analytics.TorvoVelApi
import ride.payment.repository.TorvoVelRepository
import retrofit2.Retrofit

val cydeNixModules = module {

    viewModel {
        TorvoVelViewModel(
            rideUseCase = get(),
            getPaymentMethodsUseCase = get(),
            updatePaymentMethodUseCase = get(),
            debtPaymentUseCase = get(),
            promotionFetcher = get(),
            belroRiaUseCase = get(),
            activatePromotion = get(),
            fetchRemotePaymentSetting = get(),
            errorMessageParser = get(),
            torvoVelAnalytics = get(),
            getAppConfigUseCase = get(),
            latestStatusFetcher = get(),
            actionExecutor = get(),
            directDebitContractRepository = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        SwitchToCashWarningViewModel(
            rideUseCase = get(),
            updatePaymentMethodUseCase = get(),
            torvoVelAnalytics = get(),
            errorMessageParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    viewModel {
        RideFareViewModel(
            rideUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Bound to the interface. Koin resolution fails at runtime unless an
    // NordeLorGraphWithCallbacks definition is available.
    factory<RidePaymentGraphBuilder> { TorvoVelGraphBuilderImp(get<NordeLorGraphWithCallbacks>()) }

    // Factory definitions create a new instance on every get().
    factory {
        BelroRiaUseCase(
            getPaymentCreationUseCase = get()
        )
    }

    // Registered under PromotionApplier, so anything asking for that type receives this
    // implementation.
    factory<PromotionApplier> {
        SubmitPaymentPromotionUseCaseImpl(
            torvoVelRepository = get(),
            actionExecutor = get()
        )
    }

    factory {
        TorvoVelMethodsUseCase(
            getPaymentSettingsUseCase = get(),
            getRideUseCase = get(),
            getDirectDebitContractUseCase = get()
        )
    }

    factory {
        TorvoVelStateUseCase(
            rideUseCase = get()
        )
    }

    // Single: one repository instance is shared by everything resolving it.
    single {
        TorvoVelRepository(api = get())
    }

    factory {
        TorvoVelAnalytics(
            rideUseCase = get(),
            getPaymentSettingsUseCase = get(),
            directDebitContractUseCase = get(),
            userEventLogger = get()
        )
    }

    // Needs a Retrofit definition in the graph. The API is created once and injected into the
    // repository above.
    single {
        get<Retrofit>().create(TorvoVelApi::class.java)
    }
}
