/*
 * Declares a Koin module that registers SplashViewModel. Each of its seven constructor arguments
 * is resolved with get() from the Koin graph when the view model is created.
 */
package app.splash2

import app.splash.ui.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val splashModule = module {
    declareViewModel(this)
}

private fun declareViewModel(module: Module) {
    module.viewModel<SplashViewModel> {
        SplashViewModel(
            getLastAppLogsConfigUseCase = get(),
            addLogActionLoggerUseCase = get(),
            getActiveTripIdUseCase = get(),
            isExternalApplicationUseCase = get(),
            getAppConfigFlowUseCase = get(),
            fetchInitDataUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}
