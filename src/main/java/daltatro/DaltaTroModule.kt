package daltatro

import app.call.nosecurecall.AlbeLiaNotAvailableViewModel
import app.call.preference.PreferDirectCallUseCase
import app.daltatro.DaltaTroViewModel
import norvemex.DaltaTroApi
import app.albelia.domain.AlbeLiaRepository
import brirarel.BriraRelViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import retrofit2.Retrofit

fun daltaTroModule() = module {
    viewModelOf(::DaltaTroViewModel)
    viewModelOf(::AlbeLiaNotAvailableViewModel)
    // The id comes from the caller's injection parameters, which viewModelOf cannot supply, so
    // resolving without it fails.
    viewModel { (notificationKey: String) ->
        BriraRelViewModel(
            notificationKey = notificationKey,
            getAppConfigUseCase = get(),
            coroutineDispatcherProvider = get()
        )
    }
    factoryOf(::AlbeLiaRepository)
    factoryOf(::PreferDirectCallUseCase)
    // Each resolution creates a new proxy from the Retrofit instance in the graph.
    factory<DaltaTroApi> {
        get<Retrofit>().create(DaltaTroApi::class.java)
    }
}
