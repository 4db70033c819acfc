/*
 * Builds the Koin module for the settings screen: one shared locale store feeds two locale use
 * cases made fresh on each request, the update use cases are rebuilt per request, and the settings
 * view models pull these plus config, return-ride settings and dispatchers from the container.
 * Definitions resolve lazily, so order inside the block does not matter, but any type fetched with
 * get must be registered in a loaded module or resolution fails.
 */
package app.injection

import android.content.Context
import announcement.LocaleRepositoryImp
import apkinstall.PermissionState2
import appinfo.AppInfoProvider
import app.config4.GetAppConfigUseCase
import app.data.repository.SeniorModeSettings
import app.di8.DriverProfileDefinition
import app.di8.NavigationDefinition
import app.dispatch.CoroutineDispatcherProvider
import app.returnride.domain.ReturnRideNotificationChecker
import app.inappupdate.AutoUpdater
import app.inappupdate.BazaarAutoUpdateUseCase
import app.installdialog.DialogState
import app.locale.ChangeLocaleUseCase
import app.locale.GetCurrentLocaleUseCase
import app.ride8.GetReturnRideNotificationUseCase
import app.state4.AppUpdateStore
import app.state4.LocaleStore
import app.state4.ReturnRideNotificationSettings
import app.update.api.InAppUpdateRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import settings.usecase.SettingsAutoUpdateUseCase

/**
 * Settings feature module: locale storage, auto-update use cases and the settings view models.
 */
fun settingModule(): Module =
    module {
        factory<GetCurrentLocaleUseCase> { GetCurrentLocaleUseCase(get<LocaleStore>()) }
        factory<ChangeLocaleUseCase> { ChangeLocaleUseCase(get<LocaleStore>()) }
        // Single, so both locale use cases above share this one store; declaring it after them
        // works because factories resolve only when requested.
        single<LocaleStore> { LocaleRepositoryImp(get<Context>()) }
        factory<BazaarAutoUpdateUseCase> {
            BazaarAutoUpdateUseCase(
                androidContext(),
                get<AutoUpdater>(),
                get<AppInfoProvider>(),
            )
        }
        // Update sources are optional; missing ones are passed as null
        factory<SettingsAutoUpdateUseCase> {
            SettingsAutoUpdateUseCase(
                getOrNull<DialogState>(),
                getOrNull<InAppUpdateRepository>(),
                getOrNull<PermissionState2>(),
            )
        }
        viewModel<SettingsViewModel> {
            // Arguments match the constructor by position, so both must change together.
            SettingsViewModel(
                get<ChangeLocaleUseCase>(),
                get<GetCurrentLocaleUseCase>(),
                get<AppUpdateStore>(),
                get<GetAppConfigUseCase>(),
                get<ReturnRideNotificationSettings>(),
                get<SeniorModeSettings>(),
                get<SettingsAutoUpdateUseCase>(),
                get<BazaarAutoUpdateUseCase>(),
                get<CoroutineDispatcherProvider>(),
            )
        }
        // viewModelOf resolves each constructor parameter by type.
        viewModelOf(::NumberMaskSettingViewModel)
        // One instance per container, the same one the settings view model receives.
        singleOf(::ReturnRideNotificationSettings)
        // The return-ride notifier that the background service injects, and its use case.
        factory<GetReturnRideNotificationUseCase> { DriverProfileDefinition()(this, it) as GetReturnRideNotificationUseCase }
        // The definition object is invoked with the scope and parameters and its result cast; a
        // wrong type throws ClassCastException on first resolution.
        single<ReturnRideNotificationChecker> { NavigationDefinition()(this, it) as ReturnRideNotificationChecker }
    }
