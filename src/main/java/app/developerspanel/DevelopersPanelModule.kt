package app.developerspanel

import app.navigationreplayer.NavigationReplayerControls
import app.navigationreplayer.NavigationReplayerSettingStore
import j5.MapDevelopersPanelViewModel
import developerspanel.DevelopersPanelViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The map developer panel (map style and route style switching) and the developers panel (navigation replayer) of
 * the maps mini-app.
 */
val developersPanelModule: Module = module {
    viewModelOf(::MapDevelopersPanelViewModel)
    single<NavigationReplayerControls> { NavigationReplayerSettingStore() }
    viewModelOf(::DevelopersPanelViewModel)
}
