package app.state4

import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.PaymentSetting

interface PaymentSettingsRepository {
    suspend fun getPaymentSetting(type: String): PaymentSetting

    /**
     * Paged call. listSize and page are both ints, so swapping them still compiles.
     */
    suspend fun paginateCreditHistory(page: Int, limit: Int, cursor: String?): List<CreditHistory>
}
