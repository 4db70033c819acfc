package discount3

import discount.center.LannoDorRepository
import discount.center.FetchLannoDorUseCase
import discount.center.GetDiscountCategoriesUseCase
import discount.center.GetDiscountsUseCase
import discount.center.viewmodel.LannoDorViewModel
import discount.center.viewmodel.SpecialDiscountsViewModel
import lannodor.data.LannoDorRepositoryImp
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.data.sync.CachedDataSource
import app.discount.api.LannoDorApi
import app.discount.preview.OldLannoDorViewModel
import retrofit2.Retrofit
import superapp.lannodor.usecase.GetLannoDorDataUseCase

fun discountModule(): Module = module {
    // A single shared instance, injected wherever LannoDorRepository is requested.
    singleOf(::LannoDorRepositoryImp) { bind<LannoDorRepository>() }
    // Use cases are factories, so every injection gets a fresh instance.
    factoryOf(::GetDiscountCategoriesUseCase)
    factoryOf(::GetDiscountsUseCase)
    factoryOf(::FetchLannoDorUseCase)
    // Scoped to the Android ViewModel lifecycle of their owner.
    viewModelOf(::LannoDorViewModel)
    viewModelOf(::SpecialDiscountsViewModel)
    // The old discount center, shown while the new one is off in the app config.
    single<LannoDorApi> { get<Retrofit>().create(LannoDorApi::class.java) }
    single<CachedDataSource> { app.discount.api.LannoDorRepository(get()) }
    factoryOf(::GetLannoDorDataUseCase)
    viewModelOf(::OldLannoDorViewModel)
}
