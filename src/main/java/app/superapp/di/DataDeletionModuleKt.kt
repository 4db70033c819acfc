/*
 * Koin module wiring the data deletion link feature: Retrofit builds the API, a singleton
 * repository wraps it, and a use case feeds the view model.
 */
package app.superapp.di

import app.dataDeletion.data.DataDeletionLinkApi
import app.dataDeletion.data.DataDeletionLinkRepository
import app.deletion.DataDeletionLinkUseCase
import dataDeletion.DataDeletionViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

fun dataDeletionModule(): Module = module {
    single {
        get<Retrofit>().create<DataDeletionLinkApi>()
    }

    single {
        DataDeletionLinkRepository(dataDeletionLinkApi = get())
    }

    // Factories give each injection a new use case or view model, while the API and repository
    // stay shared.
    factory {
        DataDeletionLinkUseCase(repository = get())
    }

    factory {
        DataDeletionViewModel(
            getDataDeletionLinkUseCase = get(),
            appConfigDataStore = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }
}
