/*
 * Declares the Koin definitions for the in-ride payment screen: its view models, use cases,
 * navigator, repository and network API. Koin builds each object when it is first requested and
 * fills every get() argument from the definitions registered by type, so the order of declarations
 * here does not matter. Factory entries give a new instance on each request, while the repository
 * and the Retrofit-built API are single shared instances.
 */
@file:JvmName("InRidePaymentModule")

package app.inridepayment.di

import app.payment4.RideFareViewModel
import app.payment4.RidePaymentViewModel
import app.payment4.SwitchToCashWarningViewModel
import app.ridepayment.BnplPromotionUseCase
import app.ridepayment.RidePaymentMethodsUseCase
import app.ridepayment.RidePaymentStateUseCase
import app.ridepayment.SubmitPaymentPromotionUseCaseImpl
import app.activation.PromotionApplier
import app.wallet.navigation.ExternalWalletGraphWithCallbacks
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.navigation.ride.RidePaymentNavigator
import payment.ui.graph.RidePaymentGraphBuilderImp
import payment.viewmodel.PaymentSettingsRefresherViewModel
import ride.payment.analytics.RidePaymentAnalytics
import ride.payment.analytics.RidePaymentApi
import ride.payment.repository.RidePaymentRepository
import retrofit2.Retrofit

val inRidePaymentModules = module {

    // Each get() is matched by its parameter's type. If any of these fifteen dependencies has no
    // definition in a loaded module, creating this view model fails at runtime.
    viewModel {
        RidePaymentViewModel(
            getRidePaymentStateUseCase = get(),
            getRidePaymentMethodsUseCase = get(),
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
            getRidePaymentStateUseCase = get(),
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

    // Bound to the RidePaymentNavigator type, so callers can get this builder only through that
    // interface. The explicit type argument on get fixes which graph is injected.
    factory<RidePaymentNavigator> { RidePaymentGraphBuilderImp(get<ExternalWalletGraphWithCallbacks>()) }

    factory {
        BnplPromotionUseCase(
            getPaymentSettingsUseCase = get()
        )
    }

    // Registered under PromotionApplier, so requesting SubmitPaymentPromotionUseCaseImpl by its
    // own class does not resolve.
    factory<PromotionApplier> {
        SubmitPaymentPromotionUseCaseImpl(
            bnplRepository = get(),
            fetchPaymentSettingUseCase = get()
        )
    }

    factory {
        RidePaymentMethodsUseCase(
            getPaymentSettingsUseCase = get(),
            getActiveRideUseCase = get(),
            getDirectDebitContract = get()
        )
    }

    factory {
        RidePaymentStateUseCase(
            getRideUseCase = get()
        )
    }

    // One repository instance is shared, and its api comes from the single definition below.
    single {
        RidePaymentRepository(api = get())
    }

    factory {
        RidePaymentAnalytics(
            rideUseCase = get(),
            paymentSettingsUseCase = get(),
            directDebitUseCase = get(),
            userEventLogger = get()
        )
    }

    // Needs a Retrofit definition in another loaded module, and the API proxy is created only
    // once.
    single {
        get<Retrofit>().create(RidePaymentApi::class.java)
    }
}
