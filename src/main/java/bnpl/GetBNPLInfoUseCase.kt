/*
 * Exposes the BNPL user setting taken from the payment wallets stream.
 */
package bnpl

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import interactor.command.GetPaymentWalletsUseCase
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

@StabilityInferred(parameters = 0)
class GetBNPLInfoUseCase(
    private val getPaymentWalletsUseCase: GetPaymentWalletsUseCase
) {
    /**
     * Null wallets are dropped, and wallets without bnplInfo emit nothing, so collectors only see
     * non-null settings.
     */
    fun execute(): Flow<BNPLUserSetting> = getPaymentWalletsUseCase.execute().filterNotNull().mapNotNull { walletInfo ->
        walletInfo.bnplInfo
    }
}
