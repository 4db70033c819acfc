/*
 * Builds the Koin module for the menu and profile screens, which wires view models, menu and
 * senior-mode use cases, Retrofit-backed APIs and notification repositories into one dependency
 * graph. Koin resolves each `get()` only when an instance is requested, so definitions can be
 * declared in any order within the module. `single` definitions share one instance for the
 * module's lifetime, while `factory` and `viewModel` definitions build fresh objects. The menu
 * notification handler is one shared instance that is also served as `NotificationsRepository`.
 */
@file:JvmName("FeatureModulesKt")

package app.di6

import app.data.repository.SeniorModeSettings
import config.SeniorModeService
import app.data.repository.UserSettingsRepositoryImpl
import app.menu.notifications.MenuNotificationsObserverService
import app.menu.oneprofile.OneProfileMenuItemsUseCase
import app.network.url.SessionInteractorImpl
import app.network.url.UrlBuilder
import app.service.GetUserSettingsUseCase
import app.service.IsSeniorUseCase
import auth.status.UserDataStore
import command.RideStateListener
import app.credit.CreditDataStore
import app.config8.AppConfigRepository
import app.menu.MenuNotificationsHandler
import app.menu.MenuNotificationsRepositoryImpl
import menu.data.RemoteMenuRepository
import taxi.tap30.api.RideApi
import menu.usecase.DismissSeniorModeBadgeUseCase
import menu.usecase.FetchMenuNotificationsUseCase
import menu.usecase.GetMenuItemsUseCase
import menu.usecase.GetMenuNotificationsUseCase
import menu.usecase.GetOutRideCrowdsourcingUseCase
import menu.usecase.MenuItemsFlowUseCase
import menu.usecase.MergeMenuItemsUseCase
import menu.usecase.ShouldShowSeniorModeBadgeUseCase
import menu.usecase.UpdateSeniorModeUseCase
import notifications.NotificationsRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import account3.ProfileSource
import retrofit2.Retrofit
import app.subscription.GetPriceLockUseCase
import app.resources.ResourceStrings
import oneprofile.viewmodel.OneProfileViewModel
import menu.profile.viewmodel.SuperAppProfileViewModel
import taxi.tap30.passenger.data.featuretoggle.FeatureToggleExecutor
import taxi.tap30.passenger.data.featuretoggle.FeatureToggleUseCaseImpl
import app.stream.ResultStreamProvider
import wallet.api.UserSettingsApi

/**
 * Each call returns a new `Module` object, so loading the result twice registers the same
 * definitions twice.
 */
fun menuModule(): Module {
    return module {
        viewModel { NotificationViewModel(get(), get(), get()) }
        viewModel { ProfileViewModel(get(), get()) }
        viewModel { SuperAppProfileViewModel(get(), get(), get(), get(), get()) }
        // The view model receives a function reference bound to the `ResourceStrings` instance
        // resolved at creation, not the `ResourceStrings` object itself.
        viewModel { OneProfileViewModel(get(), get(), get(), get(), get(), get(), get<ResourceStrings>()::getString, get(), get(), get(), get(), get()) }
        // Requests for `UserSettingsRepositoryImpl` and for `SeniorModeSettings` both return this
        // same single instance.
        singleOf(::UserSettingsRepositoryImpl) { bind<SeniorModeSettings>() }
        // As a factory, this builds a new Retrofit proxy on every injection.
        factory { get<Retrofit>().create(UserSettingsApi::class.java) }
        viewModel { MenuViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // Registered only under the interface type, so requesting `FeatureToggleUseCaseImpl`
        // directly will not resolve.
        single<FeatureToggleExecutor> { FeatureToggleUseCaseImpl() }
        factory { MergeMenuItemsUseCase() }
        factoryOf(::UpdateSeniorModeUseCase)
        // The senior web page (WebActivity) records through it whether it is open.
        single { SeniorModeService() }
        factoryOf(::ShouldShowSeniorModeBadgeUseCase)
        factoryOf(::DismissSeniorModeBadgeUseCase)
        factoryOf(::GetUserSettingsUseCase)
        factoryOf(::IsSeniorUseCase)
        // Dependencies are fetched into locals because the constructor order differs from the
        // lookup order: `presenter9` (`ResultStreamProvider`) is passed before `presenter8`
        // (`GetPriceLockUseCase`).
        factory {
            val presenter = get<UserDataStore>()
            val presenter2 = get<GetMenuNotificationsUseCase>()
            val presenter3 = get<CreditDataStore>()
            val presenter4 = get<GetMenuItemsUseCase>()
            val presenter5 = get<MergeMenuItemsUseCase>()
            val presenter6 = get<AppConfigRepository>()
            val presenter7 = get<GetOutRideCrowdsourcingUseCase>()
            val presenter8 = get<GetPriceLockUseCase>()
            val presenter9 = get<ResultStreamProvider>()
            val presenter10 = get<GetUserSettingsUseCase>()
            val presenter11 = get<IsSeniorUseCase>()
            // Ride state is resolved before trip state, but the constructor takes trip state first.
            MenuItemsFlowUseCase(presenter, presenter2, presenter3, presenter4, presenter5, presenter6, presenter7, presenter9, presenter8, presenter10, presenter11)
        }
        // Builds the same dependency list as the previous factory plus `ProfileSource` and
        // `ResourceStrings`, keeping the same swap of `presenter9` and `presenter8` in the call.
        factory {
            val presenter = get<UserDataStore>()
            val presenter2 = get<GetMenuNotificationsUseCase>()
            val presenter3 = get<CreditDataStore>()
            val presenter4 = get<GetMenuItemsUseCase>()
            val presenter5 = get<MergeMenuItemsUseCase>()
            val presenter6 = get<AppConfigRepository>()
            val presenter7 = get<GetOutRideCrowdsourcingUseCase>()
            val presenter8 = get<GetPriceLockUseCase>()
            val presenter9 = get<ResultStreamProvider>()
            val presenter10 = get<ProfileSource>()
            val presenter11 = get<ResourceStrings>()
            val presenter12 = get<GetUserSettingsUseCase>()
            val presenter13 = get<IsSeniorUseCase>()
            // Ride state is resolved before trip state, but the constructor takes trip state first.
            OneProfileMenuItemsUseCase(presenter, presenter2, presenter3, presenter4, presenter5, presenter6, presenter7, presenter9, presenter8, presenter10, presenter11, presenter12, presenter13)
        }
        // A new instance is created per injection, but the repository and handler it receives are
        // module singletons, so all instances share them.
        factory {
            val presenter = get<RemoteMenuRepository>()
            val presenter2 = get<UserDataStore>()
            val presenter3 = get<MenuNotificationsHandler>()
            val presenter4 = get<RideStateListener>()
            FetchMenuNotificationsUseCase(presenter, presenter2, presenter3, presenter4)
        }
        factory { GetMenuItemsUseCase(get()) }
        // Although this is a factory, the `RemoteMenuRepository` single below requests it only
        // once, so that repository keeps one `RideApi` for its whole lifetime.
        factory {
            val presenter = get<Retrofit>()
            presenter.create(RideApi::class.java)
        }
        single<RemoteMenuRepository> {
            val presenter = get<RideApi>()
            RemoteMenuRepository(presenter)
        }
        // Delegates to the `MenuNotificationsHandler` single, so both types resolve to the same
        // `MenuNotificationsRepositoryImpl` object and share its state.
        single<NotificationsRepository> {
            get<MenuNotificationsHandler>()
        }
        single<MenuNotificationsHandler> {
            MenuNotificationsRepositoryImpl()
        }
        // Reads through the same shared handler that `FetchMenuNotificationsUseCase` receives.
        factory {
            val presenter = get<MenuNotificationsHandler>()
            GetMenuNotificationsUseCase(presenter)
        }
        // Created lazily on first request and then kept, so its two dependencies are resolved only
        // once.
        single { MenuNotificationsObserverService(get(), get()) }
        factory { GetOutRideCrowdsourcingUseCase(get(), get(), get()) }
        // A new `SessionInteractorImpl` is built per injection, so consumers share no state
        // through this binding.
        factory<UrlBuilder> { SessionInteractorImpl() }
    }
}
