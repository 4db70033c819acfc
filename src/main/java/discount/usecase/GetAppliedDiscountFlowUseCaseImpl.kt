/*
 * Turns the repository's reward stream into a stream of the applied discount by finding an Active
 * reward in each emitted list and converting it.
 */
package discount.usecase

import app.rewards.RewardsRepository
import discountusecase.GetAppliedDiscountFlowUseCase
import discountmodel.AppliedDiscount
import discountmodel.toDiscount
import feature.reward.model.RewardStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetAppliedDiscountFlowUseCaseImpl(
    private val discountRepository: RewardsRepository
) : GetAppliedDiscountFlowUseCase {

    override suspend fun execute(): Flow<AppliedDiscount?> {
        // Only the first Active reward in list order is used; if no reward is Active, the flow
        // emits null.
        return discountRepository.getRewardsFlow().map { rewardList ->
            rewardList.find { it.status == RewardStatus.Active }?.toDiscount()
        }
    }
}
