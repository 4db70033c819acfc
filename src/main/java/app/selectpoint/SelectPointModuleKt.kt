/*
 * Koin module providing a new SelectPointViewModel per request, with its three constructor
 * dependencies resolved by get().
 */
package app.selectpoint

import selectpoint.SelectPointViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val selectPointModule = module {
    defineModule(this)
}

private fun defineModule(module: Module) = with(module) {
    factory {
        SelectPointViewModel(get(), get(), get())
    }

}
