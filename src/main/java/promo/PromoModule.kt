/*
 * Registers the promotion feature's dependencies with Koin: one shared repository behind its
 * interface, use cases built per injection, view models and a Retrofit-built API client.
 * declarePromoModule can extend any module, while promoModule wraps it in a standalone one.
 */
package promo

import app.discovery.usecase.GetLocationWithTimeoutUseCase
import app.promotion.CountDownViewModel
import app.promotion.DeliverToSuggestionViewModel
import app.promotion.PromotionViewModel
import promotion.CountdownViewModel
import app.superapp.promo.PromotionApi
import app.superapp.promo.PromotionRepositoryImpl
import feature.promo.domain.GetPromotionUseCase
import feature.promo.domain.PromotionRepository
import feature.promo.domain.UpdateSelectedPromotionLocationUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import retrofit2.Retrofit

fun Module.declarePromoModule() {

    // One instance serves every injection of PromotionRepository.
    singleOf(::PromotionRepositoryImpl) {
        bind<PromotionRepository>()
    }

    // A new use case is built on each injection.
    factoryOf(::GetPromotionUseCase)

    factoryOf(::UpdateSelectedPromotionLocationUseCase)
    factoryOf(::GetLocationWithTimeoutUseCase)

    // Callers must pass the end time through parametersOf, and get() resolves the second
    // constructor argument from the graph.
    viewModel { (endTime: Long) -> CountDownViewModel(endTime, get()) }

    // The promotion card's timer passes its remaining time through parametersOf.
    viewModel { (remainingTime: Long) -> CountdownViewModel(remainingTime, get()) }

    viewModelOf(::PromotionViewModel)

    viewModelOf(::DeliverToSuggestionViewModel)

    // Needs a Retrofit instance that the same Koin graph can resolve.
    single { get<Retrofit>().create(PromotionApi::class.java) }
}

fun promoModule(): Module = module {
    declarePromoModule()
}
