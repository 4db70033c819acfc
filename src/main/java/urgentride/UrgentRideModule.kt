@file:JvmName("UrgentRideModule")

package urgentride

import announcement.UrgentRideRepositoryImp
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import app.ride8.SubmitUrgentRideUseCase
import app.state4.RideRepository
import app.state4.UrgentPriceRepository
import taxi.tap30.api.UrgentRideApi
import app.config4.UserIdUseCase as GetUserIdUseCase

fun createUrgentRideModule() = module { declareUrgentRideModule() }

private fun Module.declareUrgentRideModule() {
    // Being a factory, this creates a new Retrofit proxy on each injection.
    factory<UrgentRideApi> { provideUrgentRideApi(get()) }
    // Bound to the interface so consumers never depend on the implementation class.
    factory<UrgentPriceRepository> { provideUrgentRideRepository(get()) }
    factory { provideUrgentRideInteractor(get(), get()) }
    factory { provideUrgentRideEventLogger(get()) }
    // The seven get() calls resolve by the parameter types of provideUrgentRideViewModel, so each
    // type needs a binding in this or another loaded module.
    viewModel {
        provideUrgentRideViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Single, unlike the factories, so every view model shares one holder and stored info outlives
    // any one view model.
    single<UrgentRideStore> { provideUrgentRideHolder() }
}


private fun provideUrgentRideApi(
    retrofit: Retrofit
): UrgentRideApi = retrofit.create(UrgentRideApi::class.java)

private fun provideUrgentRideRepository(
    urgentRideApi: UrgentRideApi
): UrgentPriceRepository =
    UrgentRideRepositoryImp(
        urgentRideApi = urgentRideApi
    )

private fun provideUrgentRideInteractor(
    rideRepository: RideRepository,
    fetchRideUseCase: FetchRideUseCase
) = SubmitUrgentRideUseCase(
    rideRepository = rideRepository,
    fetchRideUseCase = fetchRideUseCase
)

private fun provideUrgentRideEventLogger(getUserId: GetUserIdUseCase) =
    UrgentRideEventLogger(getUserId)

private fun provideUrgentRideViewModel(
    urgentRidePriceRepository: UrgentPriceRepository,
    getRideUseCase: GetRideUseCase,
    submitUrgentRideUseCase: SubmitUrgentRideUseCase,
    errorMessageParser: ErrorMessageParser,
    urgentHolder: UrgentRideStore,
    urgentRideEventLogger: UrgentRideEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) = UrgentRideViewModel(
    urgentRideRepository = urgentRidePriceRepository,
    getRideUseCase = getRideUseCase,
    makeSubmitUrgentRide = submitUrgentRideUseCase,
    errorParser = errorMessageParser,
    urgentRideDataStore = urgentHolder,
    urgentRideConfirmEventLoggerUseCase = urgentRideEventLogger,
    coroutineDispatcherProvider = coroutineDispatcherProvider
)

private fun provideUrgentRideHolder(): UrgentRideStore = InMemoryUrgentRideHolder()
