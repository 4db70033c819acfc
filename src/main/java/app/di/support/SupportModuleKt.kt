/*
 * Builds the Koin module that supplies WebTicketingViewModel, resolving its app-config use case
 * and coroutine dispatcher provider from the container.
 */
@file:JvmName("SupportModuleKt")

package app.di.support

import app.webticketing.WebTicketingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun supportModule() = module {
    viewModel {
        WebTicketingViewModel(
            getAppConfigUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }
}
