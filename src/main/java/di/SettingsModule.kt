/*
 * Koin module that wires the settings screen to its storage. The view model is built from use
 * cases, and each use case reads or writes through AppSettingsRepository. Use cases are factories,
 * so every resolution makes a new instance. The repository and the setting cache are singletons,
 * so all of those instances share one repository. Koin resolves declarations lazily, so their
 * order in this block does not matter.
 */
package di

import dispatchers.DispatcherProvider
import mapsettings.SettingCacheImp
import mapsettings.SettingsSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.payment.usecase.ActionExecutor
import app.payment.usecase.ValueLoader
import app.settings4.AppSettingsRepository
import app.settings2.SettingsRepositoryImpl
import app.text4.TextProvider
import settingscreen.SettingViewModel
import app.settings.usecase.GetAirPollutionPlanFlowUseCase
import app.settings.usecase.GetAppModeFlowUseCase
import app.settings.usecase.GetAppModeSettingFlowUseCase
import app.settings.usecase.GetCombinedPlansFlowUseCase
import app.settings.usecase.GetTrafficPlanFlowUseCase
import app.settings.usecase.GetVoiceModeFlowUseCase
import app.settings.usecase.Provider
import app.settings.usecase.UpdateAppModeUseCase
import app.settings.usecase.UpdateSettingsPlansUseCase
import app.settings.usecase.UpdateSystemAppModeUseCase

val settingModule: Module = module {

    // Arguments are passed by position, so their order must follow SettingViewModel's constructor.
    // Each view model gets its own use case instances, but they share the singleton repository.
    viewModel { params ->
        SettingViewModel(
            get<GetAppModeSettingFlowUseCase>(),
            get<UpdateAppModeUseCase>(),
            get<GetVoiceModeFlowUseCase>(),
            get<Provider>(),
            get<GetTrafficPlanFlowUseCase>(),
            get<GetAirPollutionPlanFlowUseCase>(),
            get<UpdateSettingsPlansUseCase>(),
            get<TextProvider>(),
            get<ValueLoader>(),
            get<ActionExecutor>(),
            get<DispatcherProvider>(),
        )
    }

    // A factory runs this block on every get, so use case instances are never shared.
    factory<GetAirPollutionPlanFlowUseCase> {
        GetAirPollutionPlanFlowUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<GetTrafficPlanFlowUseCase> {
        GetTrafficPlanFlowUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<UpdateSettingsPlansUseCase> {
        // GetCombinedPlansFlowUseCase is declared further down. That works because get is only
        // evaluated when this factory runs.
        UpdateSettingsPlansUseCase(get<AppSettingsRepository>(), get<GetCombinedPlansFlowUseCase>())
    }

    factory<GetAppModeFlowUseCase> {
        GetAppModeFlowUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<GetAppModeSettingFlowUseCase> {
        GetAppModeSettingFlowUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<GetCombinedPlansFlowUseCase> {
        // Resolving this also builds a new traffic and air pollution use case through their own
        // factories.
        GetCombinedPlansFlowUseCase(get<GetTrafficPlanFlowUseCase>(), get<GetAirPollutionPlanFlowUseCase>())
    }

    factory<GetVoiceModeFlowUseCase> {
        GetVoiceModeFlowUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<UpdateAppModeUseCase> {
        UpdateAppModeUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<UpdateSystemAppModeUseCase> {
        UpdateSystemAppModeUseCase(
            get<AppSettingsRepository>(),
        )
    }

    factory<Provider> {
        Provider(
            get<AppSettingsRepository>(),
        )
    }

    // Registered under the implementation type, also resolvable as the interface
    singleOf(::SettingsRepositoryImpl) {
        bind<AppSettingsRepository>()
    }

    // singleOf fills SettingCacheImp's constructor arguments with get and keeps one instance.
    // Requests for SettingsSource return that same object.
    singleOf(::SettingCacheImp) {
        bind<SettingsSource>()
    }
}
