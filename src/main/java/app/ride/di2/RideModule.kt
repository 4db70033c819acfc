package app.ride.di2

import app.bottomsheet.guide.GallaRoBottomSheetViewModel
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
import app.tip2.GallaRoTipViewModel
import gallaro.pricepreview.GallaRoSettingsViewModel
import kotlinx.coroutines.flow.StateFlow
import ride.waitingtime2.WaitingTimeViewModel
import taxi.tap30.passenger.domain.entity.Ride
import ui.editdestination.GalriVanViewModel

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

    // ── In-ride nav host view models ──────────────────────────────────────────
    // The secure-call loading flow is passed by the host from its DaltaTroViewModel.
    viewModel { (albeLiaLoading: StateFlow<Boolean>) ->
        GallaRoBottomSheetViewModel(
            albeLiaLoading, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
    viewModelOf(::GalriVanViewModel)
    viewModelOf(::GallaRoTipViewModel)
    // The waiting-time sheet passes the ride it edits.
    viewModel { (ride: Ride) ->
        GallaRoSettingsViewModel(ride, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModelOf(::WaitingTimeViewModel)

}
