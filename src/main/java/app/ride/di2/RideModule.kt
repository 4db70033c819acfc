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
import app.map.model.Intersection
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
            getBottomSheetTextGuideUseCase = get(),
            appConfig                      = get(),
            rideResolver                   = get(),
            getRideUseCase                    = get(),
            routeFetcher                   = get(),
            dispatchers                    = get(),
        )
    }

    // Koin keeps one instance per ViewModelStore owner, not one per injection.
    viewModel {
        FeedbackTopBannerViewModel(
            getFenviFenUseCase = get(),
            dismissFeedbackUseCase = get(),
            dispatchers = get()
        )
    }

    factory {
        // Factory, so each consumer gets its own instance and nothing is shared between them.
        FetchRideUseCaseImp(
            rideRepository = get(),
            rideCache = get(),
            theme = get(),
            addTippingInfoUseCase = get(),
            appRepository = get(),
            dispatcher2 = get(),
            getRideUseCase = get(),
            safetyDataStore = get()
        )
    }

    // Registered under the interface type; get() resolves the constructor's single argument by its
    // declared type.
    factory<PersonAction> { UpdatePeykSenderAction(get()) }
    factory<ItemsListAction> { Intersection(get()) }

}
