/*
 * Builds the Koin module for referral: one shared API client, one shared repository also served as
 * its service interface, a new use case on every injection, and the plan view model.
 */
package referral.di

import app.referral.api.ReferralPlanService
import app.referral.api.ReferralRepositoryImpl
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import feature.referral.api.ReferralApi2
import referral.domain.usecase.GetReferralPlanUseCase
import referral.ui.referralplan.ReferralPlanViewModel
import retrofit2.Retrofit

internal fun referralModule() = module {
  single<ReferralApi2> {
    // Needs a Retrofit binding from another loaded module, or resolving this API fails.
    val retrofit = get<Retrofit>()
    retrofit.create(ReferralApi2::class.java)
  }
  // The repository is also exposed as the service interface it implements.
  singleOf(::ReferralRepositoryImpl) { bind<ReferralPlanService>() }
  factoryOf(::GetReferralPlanUseCase)
  viewModelOf(::ReferralPlanViewModel)
}
