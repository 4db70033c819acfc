@file:JvmName("DorreVanModule")

package dorrevan

import announcement.DorreVanRepositoryImp
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import ride.mapping2.FetchRideUseCase
import ride.mapping2.GetRideUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import app.ride8.SubmitDorreVanUseCase
import app.state4.RideRepository
import app.state4.UrgentPriceRepository
import taxi.tap30.api.DorreVanApi
import app.config4.UserIdUseCase as GetUserIdUseCase

fun createDorreVanModule() = module { declareDorreVanModule() }

private fun Module.declareDorreVanModule() {
    // Being a factory, this creates a new Retrofit proxy on each injection.
    factory<DorreVanApi> { provideDorreVanApi(get()) }
    // Bound to the interface so consumers never depend on the implementation class.
    factory<UrgentPriceRepository> { provideDorreVanRepository(get()) }
    factory { provideDorreVanInteractor(get(), get()) }
    factory { provideDorreVanEventLogger(get()) }
    // The seven get() calls resolve by the parameter types of provideDorreVanViewModel, so each
    // type needs a binding in this or another loaded module.
    viewModel {
        provideDorreVanViewModel(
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
    single<DorreVanStore> { provideDorreVanHolder() }
}


private fun provideDorreVanApi(
    retrofit: Retrofit
): DorreVanApi = retrofit.create(DorreVanApi::class.java)

private fun provideDorreVanRepository(
    dorreVanApi: DorreVanApi
): UrgentPriceRepository =
    DorreVanRepositoryImp(
        dorreVanApi = dorreVanApi
    )

private fun provideDorreVanInteractor(
    rideRepository: RideRepository,
    fetchRideUseCase: FetchRideUseCase
) = SubmitDorreVanUseCase(
    rideRepository = rideRepository,
    fetchRideUseCase = fetchRideUseCase
)

private fun provideDorreVanEventLogger(getUserId: GetUserIdUseCase) =
    DorreVanEventLogger(getUserId)

private fun provideDorreVanViewModel(
    dorreVanPriceRepository: UrgentPriceRepository,
    getRideUseCase: GetRideUseCase,
    submitDorreVanUseCase: SubmitDorreVanUseCase,
    errorMessageParser: ErrorMessageParser,
    urgentHolder: DorreVanStore,
    dorreVanEventLogger: DorreVanEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) = DorreVanViewModel(
    dorreVanRepository = dorreVanPriceRepository,
    getRideUseCase = getRideUseCase,
    makeSubmitDorreVan = submitDorreVanUseCase,
    errorParser = errorMessageParser,
    dorreVanDataStore = urgentHolder,
    dorreVanConfirmEventLoggerUseCase = dorreVanEventLogger,
    coroutineDispatcherProvider = coroutineDispatcherProvider
)

private fun provideDorreVanHolder(): DorreVanStore = InMemoryDorreVanHolder()
