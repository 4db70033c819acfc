/*
 * Builds a Koin module that registers shared core services, a discount-card view model and two
 * interface-bound factories. Context, DiscountCardState and CoroutineDispatcherProvider must come
 * from other loaded modules, or resolving these definitions fails.
 */
@file:JvmName("CoreKoinModuleKt")

package app.di7

import analysis.file.FileManagerRepository
import analysis.file.SaveEventsTextUseCase
import android.content.Context
import discount.DiscountCardState
import discount.DiscountCardViewModel
import app.dispatch.CoroutineDispatcherProvider
import geo.distance.GetDistanceUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import app.resources.AndroidStringProvider
import app.resources.ResourceStrings
import app.toggle2.AccessibilityServiceChecker
import app.toggle2.FeatureToggle

public fun coreKoinModule(): Module = module {
  single<GetDistanceUseCase> {
    GetDistanceUseCase()
  }
  // Singleton, so every SaveEventsTextUseCase built below shares this one repository and the
  // Context it was given.
  single<FileManagerRepository> {
    FileManagerRepository(get<Context>())
  }
  // A fresh use case on each request, though its repository stays shared.
  factory<SaveEventsTextUseCase> {
    SaveEventsTextUseCase(get<FileManagerRepository>())
  }
  viewModel<DiscountCardViewModel> {
    DiscountCardViewModel(get<DiscountCardState>(), get<CoroutineDispatcherProvider>())
  }
  // Also resolvable through the interface it implements.
  factoryOf(::AccessibilityServiceChecker) {
    bind<FeatureToggle>()
  }
  factoryOf(::AndroidStringProvider) {
    bind<ResourceStrings>()
  }
}
