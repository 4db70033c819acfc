package app.ride.di2

import app.ride.state.ShowUpTimeLabelManager
import app.ride.ui3.RideViewModel
import app.line.LinePriceDialogState
import app.line.LinePriceFinalizationStoreImpl
import app.line.LinePriceTimer
import app.map5.TordeRaViewModel
import app.actions.ItemsListAction
import app.delivery.contacts.PersonAction
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module
import torvirel.FeedbackTopBannerViewModel
import app.passenger.handler.ItemsListHandler
import senderinfo.UpdatePeykSenderAction
import safety.state.SafetyPreferences
import polling.FetchRideUseCaseImp

public fun createRideModule(): Module = module {
    // ── ShowUpTimeLabelManager (singleton) ────────────────────────────────────
    single {
        ShowUpTimeLabelManager(
            timeAssistant = get(),
            showUpTimerStartTimeUseCase  = get(),
            context       = get(),
        )
    }

    factory { SafetyPreferences() }

    // Bound only as LinePriceDialogState, so injecting LinePriceFinalizationStoreImpl by its own
    // type fails; each request builds a new store.
    factory<LinePriceDialogState> { LinePriceFinalizationStoreImpl(persistentStorage = get()) }

    // ── LinePriceTimer (singleton) ────────────────────────────────────────────
    single {
        // One timer for the whole container lifetime, so every consumer sees the same countdown
        // state.
        LinePriceTimer(
            timeAssistant = get(),
        )
    }

    // ── RideViewModel (factory) ───────────────────────────────────────────────
    // All constructor dependencies are resolved from the container in declaration order.
    viewModelOf(::RideViewModel)

    // ── TordeRaViewModel (factory) ──────────────────────────────────────────
    viewModel {
        TordeRaViewModel(
            getRideExtraInfoUseCase = get(),
            appRepository                      = get(),
            getRideConfig                   = get(),
            getRideUseCase                    = get(),
            getTalbeTiaUseCase                   = get(),
            coroutineDispatcherProvider                    = get(),
        )
    }

    // Koin keeps one instance per ViewModelStore owner, not one per injection.
    viewModel {
        FeedbackTopBannerViewModel(
            getFenviFenUseCase = get(),
            updateShowUpDismissStateUseCase = get(),
            dispatcherProvider = get()
        )
    }

    factory {
        // Factory, so each consumer gets its own instance and nothing is shared between them.
        FetchRideUseCaseImp(
            rideRepository = get(),
            isGallaRoDataStore = get(),
            setRideExtraInfoUseCase = get(),
            addTippingInfoUseCase = get(),
            appRepository = get(),
            setRideUseCase = get(),
            getRideUseCase = get(),
            safetyDataStore = get()
        )
    }

    // Registered under the interface type; get() resolves the constructor's single argument by its
    // declared type.
    factory<PersonAction> { UpdatePeykSenderAction(get()) }
    factory<ItemsListAction> { ItemsListHandler(get()) }

}
