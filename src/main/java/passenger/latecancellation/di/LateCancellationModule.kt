package passenger.latecancellation.di

import app.cancellation.notice.GetCancellationNoticeUseCase
import app.latecancellation.rules.CancellationRulesViewModel
import app.latecancellation.api.LateCancellationApi
import appeal.LateCancellationAppealViewModel
import cancellation.LateCancellationRepositoryImpl
import cancellation.PenaltyAppealRepository
import cancellation.socket.LateCancellationSocketHandler
import app.latecancellation.LateCancellationViewModel
import cancellation2.AppealPenaltyUseCase
import cancellation2.CancellationNoticeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.passenger.domain.entity.RideId

val lateCancellationModule = module {
    single<LateCancellationApi> {
        createRideApiService()
    }

    factory<CancellationRulesViewModel> { parameters ->
        createBookingCancelViewModel(parameters)
    }

    factory<LateCancellationAppealViewModel> { parameters ->
        createTalvaTixViewModel(parameters)
    }

    single {
        AppealPenaltyUseCase(get())
    }

    single {
        LateCancellationSocketHandler(get(), get(), get(), get(), get())
    }

    // One shared instance answers requests for both the implementation and
    // PenaltyAppealRepository.
    single {
        LateCancellationRepositoryImpl(get(), get())
    }.bind<PenaltyAppealRepository>()

    // As a factory, every lookup of either bound type builds a new provider.
    factory<CancellationNoticeProvider> {
        CancellationNoticeProvider(get())
    }.bind<GetCancellationNoticeUseCase>()

    factory<LateCancellationViewModel> {
        LateCancellationViewModel(get(), get())
    }
}

/**
 * Needs a Retrofit instance registered in another module.
 */
private fun Scope.createRideApiService(): LateCancellationApi {
    val retrofit: Retrofit = get()
    return retrofit.create(LateCancellationApi::class.java)
}

// Definition parameters are read by position; the rest comes from the scope.
private fun Scope.createBookingCancelViewModel(parameters: ParametersHolder): CancellationRulesViewModel {
    // Callers must pass parametersOf(point, rideId, isClubApp) in exactly this order; a missing or
    // differently typed value fails when the view model is resolved.
    val (point: String, rideId: String, isClubApp: Boolean) = parameters
    return CancellationRulesViewModel(
        key = point,
        subKey = rideId,
        canAppeal = isClubApp,
        getAppConfigUseCase = get(),
        coroutineDispatcherProvider = get()
    )
}

private fun Scope.createTalvaTixViewModel(parameters: ParametersHolder): LateCancellationAppealViewModel {
    // Here rideId comes first and point second, the reverse of the rules view model, so callers
    // must pass parametersOf(rideId, point) in that order.
    val (rideId: RideId, point: String) = parameters
    return LateCancellationAppealViewModel(
        rideId = rideId.id,
        key = point,
        getAppConfigUseCase = get(),
        appealPenaltyUseCase = get(),
        errorParser = get(),
        coroutineDispatcherProvider = get()
    )
}
