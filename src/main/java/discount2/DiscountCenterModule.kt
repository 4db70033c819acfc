@file:JvmName("DiscountCenterModule")

package discount2

import app.rewards.DiscountRepositoryImpl
import app.rewards.RewardsRepository
import discount.ui.adddiscount.AddDiscountViewModel
import discount.ui.discountlist2.DiscountListViewModel
import discount.usecase.GetAppliedDiscountFlowUseCaseImpl
import discount.usecase.GetRewardsUseCase
import discount.usecase.RedeemVoucherUseCase
import discount.usecase.UpdateRewardStatusUseCase
import discountusecase.GetAppliedDiscountFlowUseCase
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import reward.RewardApi
import retrofit2.Retrofit

/**
 * 积分中心模块
 *
 * 注册所有积分相关的依赖注入定义：
 * 1. [RewardApi]              — Retrofit 创建
 * 2. [RewardsRepository]      — 仓库
 * 3. UseCases                 — 业务逻辑编排
 * 4. ViewModels               — UI 状态管理
 */
fun discountCenterModule(): Module = module {

    // ═══════════════════════════════════════════
    // Retrofit API
    // ═══════════════════════════════════════════
    single<RewardApi> { get<Retrofit>().create(RewardApi::class.java) }

    // ═══════════════════════════════════════════
    // Repository — 接口绑定到实现
    //   同一定义注册两次，后者覆盖前者
    // ═══════════════════════════════════════════
    singleOf(::DiscountRepositoryImpl) { bind<RewardsRepository>() }
    singleOf(::DiscountRepositoryImpl) { bind<RewardsRepository>() }

    // ═══════════════════════════════════════════
    // UseCase
    // ═══════════════════════════════════════════
    factoryOf(::GetRewardsUseCase)
    // Bound to the interface so callers asking for GetAppliedDiscountFlowUseCase get this
    // implementation; as a factory, each injection builds a new instance.
    factoryOf(::GetAppliedDiscountFlowUseCaseImpl) { bind<GetAppliedDiscountFlowUseCase>() }
    // factoryOf creates a new instance on every resolution, unlike the single definitions above,
    // which are shared.
    factoryOf(::RedeemVoucherUseCase)
    factoryOf(::UpdateRewardStatusUseCase)

    // ═══════════════════════════════════════════
    // ViewModels — 使用 viewModel DSL
    // ═══════════════════════════════════════════
    viewModelOf(::DiscountListViewModel)

    // viewModelOf scopes each instance to its ViewModelStoreOwner, so it survives configuration
    // changes; constructor arguments come from the Koin graph.
    viewModelOf(::AddDiscountViewModel)
}
