/*
 * Koin module that registers CompassViewModel, resolving its coroutine dispatcher provider from
 * the container with get().
 */
package app.compass

import compass.CompassViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val compassModule = module {
    viewModel {
        CompassViewModel(
            coroutineDispatcherProvider = get()
        )
    }
}
