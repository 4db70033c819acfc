/*
 * Koin module that wires the discount center. The repository is one shared instance bound to its
 * interface, use cases are built fresh on each request, and view models come from Koin's viewModel
 * DSL. The second group builds the older discount center stack from the shared Retrofit instance.
 */
package discount3

import discount.center.DiscountCenterRepository
import discount.center.FetchDiscountCenterUseCase
import discount.center.GetDiscountCategoriesUseCase
import discount.center.GetDiscountsUseCase
import discount.center.viewmodel.DiscountCenterViewModel
import discount.center.viewmodel.SpecialDiscountsViewModel
import discountcenter.data.DiscountCenterRepositoryImp
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.data.sync.CachedDataSource
import app.discount.api.DiscountCenterApi
import app.discount.preview.OldDiscountCenterViewModel
import retrofit2.Retrofit
import superapp.discountcenter.usecase.GetDiscountCenterDataUseCase

fun discountModule(): Module = module {
    singleOf(::DiscountCenterRepositoryImp) { bind<DiscountCenterRepository>() }
    factoryOf(::GetDiscountCategoriesUseCase)
    factoryOf(::GetDiscountsUseCase)
    factoryOf(::FetchDiscountCenterUseCase)
    viewModelOf(::DiscountCenterViewModel)
    viewModelOf(::SpecialDiscountsViewModel)
    // The old discount center, shown while the new one is off in the app config.
    single<DiscountCenterApi> { get<Retrofit>().create(DiscountCenterApi::class.java) }
    // This is a different class from the discount.center interface bound above and is exposed only
    // as CachedDataSource, so requests for DiscountCenterRepository still get
    // DiscountCenterRepositoryImp.
    single<CachedDataSource> { app.discount.api.DiscountCenterRepository(get()) }
    factoryOf(::GetDiscountCenterDataUseCase)
    viewModelOf(::OldDiscountCenterViewModel)
}
