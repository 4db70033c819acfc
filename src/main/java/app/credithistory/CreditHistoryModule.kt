/*
 * Registers the credit-history use case as a factory and the view model with Koin, which receives
 * the optional history type as a creation parameter.
 */
package app.credithistory

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun creditHistoryModule(): Module = module {
    factory { CreditHistoryUseCase(get()) }

    viewModel { (historyType: String?) ->
        CreditHistoryViewModel(
            historyType,
            get(),
            get(),
            get()
        )
    }
}
