/*
 * Implements PaymentSettingsRepository on top of CreditApi, mapping each response into domain
 * entities: one payment setting for a given type, or one page of credit history.
 */
package announcement

import app.state4.PaymentSettingsRepository
import ride.notification.toCreditHistory
import taxi.tap30.api.CreditApi
import taxi.tap30.api.paymentsettings.toPaymentSetting
import taxi.tap30.passenger.domain.entity.CreditHistory
import taxi.tap30.passenger.domain.entity.PaymentSetting

class CreditRepositoryImp(val api: CreditApi) : PaymentSettingsRepository {
    override suspend fun getPaymentSetting(type: String): PaymentSetting =
        api.getUserPaymentSetting(type).data.paymentSettingDto.toPaymentSetting()

    override suspend fun paginateCreditHistory(
        page: Int,
        limit: Int,
        cursor: String?,
    ): List<CreditHistory> {
        // page, limit and cursor go straight to the API; entries keep the response order.
        val response = api.getUserCreditHistory(page, limit, cursor)
        return response.data.creditHistories.map {
            it.toCreditHistory()
        }
    }
}
