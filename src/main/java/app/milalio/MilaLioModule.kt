package app.milalio

import app.jalrino.NavigationReplayerControls
import app.jalrino.NavigationReplayerSettingStore
import j5.MapMilaLioViewModel
import milalio.DevelopersPanelViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The map developer panel (map style and route style switching) and the developers panel (navigation replayer) of
 * the maps mini-app.
 */
val milaLioModule: Module = module {
    viewModelOf(::MapMilaLioViewModel)
    single<NavigationReplayerControls> { NavigationReplayerSettingStore() }
    viewModelOf(::DevelopersPanelViewModel)
}
