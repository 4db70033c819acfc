/*
 * Declares a Koin dependency module for the incentive feature: a Retrofit-built QuestApi, one
 * shared repository, use-case factories each also exposed under a command interface, an in-ride
 * view model and a ride socket handler. The repository is a single, so every consumer gets the
 * same instance, while each factory builds a new object on every lookup. Retrofit, Gson, socket
 * and dispatcher types must come from other loaded modules, or resolution fails when they are
 * first requested.
 */
@file:JvmName("IncentiveModule")

package app.incentive2

import com.google.gson.Gson
import command.GetRideDetailsUseCase
import command.GetRideStatusUseCase
import command.GetRideSummaryUseCase
import command.RideFilter
import command.RideListListener
import command.RideLookupUseCase
import command.RideStateListener
import command.CalleVelListener
import command.ReturnRideStatusUseCase
import command.TaskRunner
import app.dispatch.CoroutineDispatcherProvider
import app.socket.SocketDataParser
import app.socket.SocketMessaging
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import incentive.quest.mapping.QuestApi
import incentive.repository.IncentiveRepository
import incentive.repository.IncentiveRepositoryImpl
import retrofit2.Retrofit
import socket.RideSocketHandler
import incentive.usecase.ClaimIncentiveUseCaseImpl
import incentive.usecase.GetIncentiveBannerTextUseCaseImpl
import incentive.usecase.GetIncentiveDialogTextUseCaseImpl
import incentive.usecase.GetIncentiveFindingTextUseCaseImpl
import incentive.usecase.GetIncentiveQuestUseCaseImpl
import incentive.usecase.GetIncentiveStripRewardUseCaseImpl
import incentive.usecase.SetIncentiveQuestUseCaseImpl
import incentive.usecase.SetIncentiveStripRewardsUseCaseImpl
import incentive.usecase.ShouldTriggerIncentiveEventUseCaseImpl
import incentive.usecase.TriggerIncentiveEventUseCaseImpl
import ride.incentive.InRideIncentiveViewModel

/**
 * Each call builds a new Module; the JvmName above exposes it to Java as
 * IncentiveModule.incentiveModule().
 */
fun incentiveModule() = module {
    // Because this is a factory, create() runs on every injection and returns a new proxy.
    factory { get<Retrofit>().create(QuestApi::class.java) }
    single {
        // The three constructor arguments are resolved by type; the bind below also registers it
        // under IncentiveRepository.
        IncentiveRepositoryImpl(get(), get(), get())
    } bind IncentiveRepository::class
    // Each bind lets the use case be injected by its command interface as well as its own class.
    factory { SetIncentiveQuestUseCaseImpl(get()) } bind RideStateListener::class
    factory { GetIncentiveQuestUseCaseImpl(get()) } bind ReturnRideStatusUseCase::class
    factory { SetIncentiveStripRewardsUseCaseImpl(get()) } bind RideListListener::class
    factory { GetIncentiveStripRewardUseCaseImpl(get()) } bind RideLookupUseCase::class
    factory { GetIncentiveDialogTextUseCaseImpl(get()) } bind GetRideStatusUseCase::class
    factory { GetIncentiveFindingTextUseCaseImpl(get()) } bind GetRideSummaryUseCase::class
    factory { GetIncentiveBannerTextUseCaseImpl(get()) } bind GetRideDetailsUseCase::class
    factory { TriggerIncentiveEventUseCaseImpl(get()) } bind CalleVelListener::class
    factory { ClaimIncentiveUseCaseImpl(get()) } bind TaskRunner::class
    factory { ShouldTriggerIncentiveEventUseCaseImpl(get()) } bind RideFilter::class
    // viewModelOf resolves every constructor parameter of InRideIncentiveViewModel with get().
    viewModelOf(::InRideIncentiveViewModel)
    factory {
        // In this module, RideStateListener is bound only to SetIncentiveQuestUseCaseImpl, so the
        // handler receives a fresh instance of that use case.
        RideSocketHandler(
            rideStateListener = get<RideStateListener>(),
            gson = get<Gson>(),
            socketDataParser = get<SocketDataParser>(),
            socketMessaging = get<SocketMessaging>(),
            dispatcherProvider = get<CoroutineDispatcherProvider>()
        )
    }
}
