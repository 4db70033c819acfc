/*
 * Fetches one page of credit history from the payment-settings repository, ten entries per page,
 * optionally narrowed by a history type.
 */
package app.credithistory

import app.state4.PaymentSettingsRepository
import taxi.tap30.passenger.domain.entity.CreditHistory

class CreditHistoryUseCase(
    private val creditRepository: PaymentSettingsRepository
) {
    private val pageSize = 10

    suspend fun execute(page: Int, historyType: String? = null): List<CreditHistory> =
        creditRepository.paginateCreditHistory(pageSize, page, historyType)
}
