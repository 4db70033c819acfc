package credit.charge

import app.state4.PaymentGatewayRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import payment.PaymentApi
import payment.directdebit.GetPaymentSettingsUseCase
import repository.CreditRepositoryImpl
import retrofit2.Retrofit

fun creditModule(): Module = module {

    factory<PaymentApi> {
        // As a factory, this builds a new Retrofit proxy on each injection.
        get<Retrofit>().create(PaymentApi::class.java)
    }

    // One repository instance is shared by every consumer.
    single<PaymentGatewayRepository> { CreditRepositoryImpl(get()) }

    viewModel { CreditViewModel(get(), get(), get(), get()) }

    viewModel { CreditSettingsViewModel(get(), get(), get()) }

    factory<GetPaymentSettingsUseCase> { GetPaymentSettingsUseCaseImpl(get()) }

    factory { UpdatePaymentStatusUseCase(get(), get()) }
}
