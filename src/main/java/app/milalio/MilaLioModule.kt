package app.milalio

import j5.MapMilaLioViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

/**
 * The map developer panel (map style and route style switching) of the maps mini-app.
 */
val milaLioModule: Module = module {
    viewModelOf(::MapMilaLioViewModel)
}
