/*
 * Forwards a voucher code to the repository's redeem call and returns its result.
 */
package discount.usecase

import app.rewards.RewardsRepository

class RedeemVoucherUseCase(val repository: RewardsRepository){
    suspend fun execute(reward: String) = repository.redeemVoucherCode(reward)
}
