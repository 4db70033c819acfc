/*
 * Koin module that wires the ride payment-method screen. It defines the view model, the payment
 * use cases, the BNPL tracker and the payment-setting fetchers and enqueuers. Each get() resolves
 * a constructor argument by type when the object is requested, so a missing binding only fails at
 * that point. Factory definitions build a new instance for every request, while single definitions
 * share one instance for the container's lifetime.
 */
package passenger.payment.viewmodel

import app.payment.usecase2.UpdatePaymentMethodImp
import app.payment.usecase2.MarkHintAsSeenUseCaseImpl
import coroutine.SuspendArgAction
import taxi.tap30.api.HintKey
import app.payment.usecase2.FetchRemotePaymentSetting
import app.payment.usecase2.FetchRemotePaymentSettingsUseCaseImpl
import app.payment.usecase2.PaymentMethodChangeFlowUseCase
import app.payment.usecase2.RideAndPaymentSettingUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import passenger.feature.payment.domain.usecase.FetchPaymentSettingWorker
import payment.directdebit.ActionExecutor
import payment.FetchPaymentSettingUseCase
import passenger.feature.payment.domain.usecase.FetchPaymentWalletWorker
import payment.directdebit.Refresher
import payment.directdebit.UpdatePaymentMethodUseCase
import payment.method.GetActivePaymentCardsList
import payment.tara.ComplementaryTaraUseCase
import payment.tara.TaraPaymentStatusResolver
import ride.selection.GetRidePaymentBnplStatusUseCase
import ride.selection.GetRidePaymentComplementaryBnplInfoUseCase

fun paymentMethodModule(): Module = module {
    viewModel<RidePaymentMethodViewModel> {
        RidePaymentMethodViewModel(get(), get(), get())
    }

    // Bound to the UpdatePaymentMethodUseCase interface, so consumers must ask for that type
    // rather than the implementation class.
    factory<UpdatePaymentMethodUseCase> {
        UpdatePaymentMethodImp(get(), get(), get(),get())
    }

    factory<RideAndPaymentSettingUseCase> {
        RideAndPaymentSettingUseCase(get(), get(), get(),get())
    }

    factory<PaymentMethodChangeFlowUseCase> {
        PaymentMethodChangeFlowUseCase(get())
    }

    factory<GetActivePaymentCardsList> {
        GetActivePaymentCardsList(get(), get(), get(),get(),get())
    }

    factory<ComplementaryTaraUseCase> {
        ComplementaryTaraUseCase(get())
    }
    factory { TaraPaymentStatusResolver() }
    // Registered under the generic interface type, so it is looked up as SuspendArgAction<HintKey>
    // and not as MarkHintAsSeenUseCaseImpl.
    factory<SuspendArgAction<HintKey>> { MarkHintAsSeenUseCaseImpl(get()) }
    factory { GetRidePaymentComplementaryBnplInfoUseCase(get()) }
    factory { GetRidePaymentBnplStatusUseCase(get(), get()) }
    factory { PaymentUnsupportedBnplTracker(get(), get(), get(), get()) }


    // Singles below share one instance, so any state held inside them is common to every consumer.
    single { FetchRemotePaymentSetting(get()) }
    single<Refresher>{ FetchRemotePaymentSettingsUseCaseImpl(get(), get(),get()) }
    // androidContext() only resolves if Koin was started with an Android context; otherwise
    // creating these two singles fails.
    single<ActionExecutor> { FetchPaymentSettingWorker.PaymentSettingEnqueuer(androidContext()) }
    single<FetchPaymentSettingUseCase> { FetchPaymentWalletWorker.EnqueueExecutor(androidContext()) }

}
