/*
 * Registers the safety feature's objects in a Koin module, with each definition either shared
 * (single) or rebuilt on every request (factory). Retrofit service interfaces are made from a
 * Retrofit resolved from the container. Repositories wrap those services, use cases wrap
 * repositories, and view models take use cases, repositories and dispatcher providers. Every
 * constructor argument is filled by get(), so each requested type must be registered in some
 * loaded module. Definitions are lambdas run only when an instance is requested, so their order
 * inside the module does not matter.
 */
package app.di

import app.safety.api.SafetyContactApi
import app.safety.api.SafetyOnboardingApi
import app.safety.api.SafetyQuestionApi
import safety.bottomsheet.SafetyCenterViewModel
import safety.bottomsheet.SafetyOnboardingProgressViewModel
import safety.confirmation.ui.SafetyConfirmationNavGraph
import safety.confirmation.ui.SafetyConfirmationViewModel
import app.safety.nav.SafetyOnboardingNavigator
import safety.onboarding.SafetyOnboardingViewModel
import app.compose2.SafetyOnboardingDetailsViewModel
import safety.settings2.SafetyOnboardingGraphBuilderImp
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import safety.domain.repository.RemoteSafetyRepository
import safety.domain.repository.SafetyOnboardingProgressRepository
import safety.domain.repository.SafetyOnboardingRepository
import safety.domain.repository.SafetyQuestionRepository
import safety.domain.repository.SafetyRepository
import retrofit2.Retrofit
import retrofit2.create
import safetychat.SafetyChatViewModel
import safetychat.SafetyChatViewModel2
import navigation.SafetyNavigator
import app.safety4.SafetyChatNewMessageViewModel
import addnumber.AddSafetyNumberViewModel
import safetyquestion.SafetyQuestionViewModel
import app.architecture.AppScope
import safety.settings.SafetySettingViewModel
import socket.SafetyChatSocketListener
import safetychat.SafetyChatSocketService
import app.stream.ResultStreamProvider
import app.safety.onboarding.GetSafetyQuestionUseCase
import app.safety.onboarding.MakeOnboardingItemSeenUseCase
import app.safety.onboarding.RequestSafetyV3UseCase
import app.safety.onboarding.SubmitSafetyAnswerUseCase
import app.safety.onboarding.UpdateSafetyOnboardingProgressUseCase

/**
 * Each call builds a new Module. Retrofit, AppScope, the error parser and the dispatcher providers
 * are resolved here but not declared, so a module that declares them must be loaded too.
 */
fun safetyModules(): Module = module {
    // Bound only under the SafetyRepository type, so a lookup for RemoteSafetyRepository itself
    // finds no definition.
    single<SafetyRepository> { RemoteSafetyRepository(safetyApi = get()) }

    // create<T>() is Retrofit's reified extension. As a single, one generated proxy is kept and
    // handed to every consumer.
    single<SafetyContactApi> { get<Retrofit>().create<SafetyContactApi>() }

    single<SafetyQuestionApi> { get<Retrofit>().create<SafetyQuestionApi>() }

    single<SafetyOnboardingApi> { get<Retrofit>().create<SafetyOnboardingApi>() }

    // Factory, so every injection gets a new view model, and none is reused across screens by the
    // container.
    factory<SafetySettingViewModel> {
        SafetySettingViewModel(
            safetyRepository = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // phoneNumber and name are resolved by type through get(), not taken from parameters at the
    // injection site, so whatever binding exists for their types is used.
    factory<AddSafetyNumberViewModel> {
        AddSafetyNumberViewModel(
            phoneNumber = get(),
            name = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Single plus binds, so lookups for this type and for ResultStreamProvider return the same
    // instance. The progress view model and the progress-update use case both receive it.
    single<SafetyOnboardingProgressRepository> {
        SafetyOnboardingProgressRepository(appScope = get(), onboardingApi = get())
    } binds arrayOf(ResultStreamProvider::class)

    factory<SafetyOnboardingViewModel> {
        SafetyOnboardingViewModel(
            safetyOnboardingRepository = get(),
            getSafetyOnboardingProgressUseCase = get(),
            updateSafetyOnboardingProgressUseCase = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory<SafetyOnboardingProgressViewModel> {
        SafetyOnboardingProgressViewModel(
            safetyOnboardingProgressRepository = get(),
            dispatcherProvider = get()
        )
    }

    // As with phoneNumber above, id is resolved by type from the container.
    factory<SafetyOnboardingDetailsViewModel> {
        SafetyOnboardingDetailsViewModel(
            id = get(),
            safetyOnboardingRepository = get(),
            errorParser = get(),
            makeOnboardingItemSeen = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Callers ask for the SafetyOnboardingNavigator interface and receive a new
    // SafetyOnboardingGraphBuilderImp each time.
    factory<SafetyOnboardingNavigator> { SafetyOnboardingGraphBuilderImp() }

    single<SafetyOnboardingRepository> { SafetyOnboardingRepository(onboardingApi = get()) }

    // Binds adds SafetyNavigator as a second lookup type. Because this is a factory, each lookup
    // by either type builds its own SafetyConfirmationNavGraph.
    factory<SafetyConfirmationNavGraph> { SafetyConfirmationNavGraph() } binds arrayOf(SafetyNavigator::class)

    factory<SafetyChatNewMessageViewModel> {
        SafetyChatNewMessageViewModel(
            getUnreadMessages = get(),
            getSafetyStatusUseCase = get(),
            clearChatMessages = get(),
            dispatcherProvider = get()
        )
    }

    // Single, so every injection of SafetyChatSocketService gets the same instance.
    single<SafetyChatSocketService> {
        SafetyChatSocketService(
            processIncomingMessages = get(),
            socketMessaging = get(),
            socketDataParser = get(),
            dispatchers = get()
        )
    }

    factory<SafetyChatViewModel2> {
        SafetyChatViewModel2(
            chatRepository = get(),
            getSafetyStatusUseCase = get(),
            getChatMessages = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Single, so every SafetyOnboardingDetailsViewModel gets the same use case. get<AppScope>()
    // states the type that get() infers elsewhere.
    single<MakeOnboardingItemSeenUseCase> {
        MakeOnboardingItemSeenUseCase(
            safetyOnboardingRepository = get(),
            appScope = get<AppScope>()
        )
    }

    single<SafetyChatSocketListener> {
        SafetyChatSocketListener(
            safetyQuestionRepository = get(),
            sessionMessaging = get(),
            sessionDataParser = get(),
            dispatcherProvider = get()
        )
    }

    single<SafetyQuestionRepository> { SafetyQuestionRepository(safetyQuestionApi = get()) }

    factory<GetSafetyQuestionUseCase> {
        GetSafetyQuestionUseCase(
            safetyQuestionRepository = get(),
            getRideUseCase = get()
        )
    }

    // Factory over a single repository, so each new use case still reaches the one shared progress
    // repository.
    factory<UpdateSafetyOnboardingProgressUseCase> {
        UpdateSafetyOnboardingProgressUseCase(
            onboardingProgressRepository = get(),
            appScope = get()
        )
    }

    factory<SubmitSafetyAnswerUseCase> {
        SubmitSafetyAnswerUseCase(
            safetyQuestionRepository = get()
        )
    }

    factory<RequestSafetyV3UseCase> {
        RequestSafetyV3UseCase(
            safetyRepository = get(),
            safetyDataStore = get()
        )
    }

    factory<SafetyQuestionViewModel> {
        SafetyQuestionViewModel(
            getSafetyQuestionUseCase = get(),
            submitSafetyQuestionAnswerUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory<SafetyCenterViewModel> {
        SafetyCenterViewModel(
            getSafetyStatusUseCase = get(),
            dispatcherProvider = get()
        )
    }

    // requestSafetyV3UseCase comes from the factory above. It is built anew for each view model
    // but wraps the shared SafetyRepository.
    factory<SafetyConfirmationViewModel> {
        SafetyConfirmationViewModel(
            getAppConfigUseCase = get(),
            callCenterNumberDataStore = get(),
            errorParser = get(),
            requestSafetyV3UseCase = get(),
            userLocationDataStore = get(),
            getRideUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }

    factory<SafetyChatViewModel> {
        SafetyChatViewModel(
            callCenterNumberDataStore = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
