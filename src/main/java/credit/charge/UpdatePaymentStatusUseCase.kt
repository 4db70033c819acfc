package credit.charge

import android.net.Uri
import app.credit.CreditDataStore
import app.state4.PaymentGatewayRepository
import taxi.tap30.passenger.domain.entity.PaymentStatus

/**
 * Records the outcome of a bank payment from the result link the bank returns to. A VERIFIED
 * status is a successful payment; any other status is a rejection carrying the link's message.
 * The payment token is used up either way.
 */
class UpdatePaymentStatusUseCase(
    private val creditDataStore: CreditDataStore,
    private val paymentGatewayRepository: PaymentGatewayRepository
) {
    fun execute(uri: Uri) {
        val status = uri.getQueryParameter("status")
        val paymentStatus = if (status == "VERIFIED") {
            PaymentStatus.Successful
        } else {
            PaymentStatus.Rejected(uri.getQueryParameter("message"))
        }
        creditDataStore.setPaymentStatus(paymentStatus)
        paymentGatewayRepository.invalidateToken()
    }
}
