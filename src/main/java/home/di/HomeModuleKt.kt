/*
 * Registers HomeViewModel with Koin through viewModelOf, which fills its constructor arguments
 * from the container.
 */
package home.di

import home2.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.dsl.module

public val homeModule: Module = module {
    defineHomeModule(this)
}

private fun defineHomeModule(module: Module) {
    module.viewModelOf(::HomeViewModel)
}
