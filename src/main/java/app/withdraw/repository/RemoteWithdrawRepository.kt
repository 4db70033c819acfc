/*
 * Calls the withdraw API and turns its responses into domain results, keeping the latest known
 * user settlement in a state flow. Both setting and fetching a settlement update that flow on
 * success. Failures from setting pass through the error mapper, while withdrawals map their
 * response straight to a domain result.
 */
package app.withdraw.repository

import app.datetime.format.ErrorMapper
import investerror.MobileCardError
import investmapper.WithdrawMapper
import investrepository.WithdrawRepository
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.UserSettlement
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.domain.WithdrawResult
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.WithdrawAPI
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.SetUserSettlementRequestDto
import taxi.sollafen.passenger.feature.profitablecredit.main.withdraw.repository.remote.api.WithdrawRequestDto

internal class RemoteWithdrawRepository(
    private val withdrawAPI: WithdrawAPI,
    private val serverExceptionMapper: ErrorMapper,
) : WithdrawRepository {
    /**
     * Starts as null and stays so until a set or fetch succeeds, so observers can't tell "not
     * loaded" from "no settlement".
     */
    override val userSettlement: MutableStateFlow<UserSettlement?> = MutableStateFlow(null)

    override suspend fun setUserSettlement(
        mobileCard: String,
    ): Result<UserSettlement> = withdrawAPI.setUserSettlement(
        requestBody = SetUserSettlementRequestDto(
            cardNumber = mobileCard,
        ),
    ).map { result ->
        result.data.userSettlement!!
    }.onSuccess { settlement ->
        userSettlement.value = settlement
    }.let { result ->
        // A failure is replaced by the exception the server error mapper produces
        val error = result.exceptionOrNull() ?: return@let result
        // The map links the MOBILE_CARD_DOES_NOT_MATCH code to a factory that builds a
        // MobileCardError from the server message and the original error.
        Result.failure(
            serverExceptionMapper.execute(
                error = error,
                mapping = mapOf(
                    "MOBILE_CARD_DOES_NOT_MATCH" to { message: String? -> MobileCardError(message, error) },
                ),
            ),
        )
    }

    /**
     * Only a non-null settlement is written, so a failure or an empty response leaves the earlier
     * cached value in place.
     */
    override suspend fun userSettlement(): Result<UserSettlement?> =
        withdrawAPI.userSettlement()
            .map { result -> result.data.userSettlement }
            .also { result ->
                result.getOrNull()?.let { settlement ->
                    userSettlement.value = settlement
                }
            }

    /**
     * Unlike setUserSettlement, failures are returned unmapped, and the cached settlement flow is
     * not touched.
     */
    override suspend fun withdraw(amount: Long): Result<WithdrawResult> =
        withdrawAPI.withdraw(
            requestBody = WithdrawRequestDto(
                amount = amount,
            ),
        ).map { result ->
            WithdrawMapper.toDomainResult(dto = result.data)
        }
}
