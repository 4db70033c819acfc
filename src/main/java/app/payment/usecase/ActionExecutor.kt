package app.payment.usecase

import app.analytics8.ClientSideData

interface ActionExecutor {
    /**
     * riderApprovalPaymentDto may be omitted and then defaults to null.
     */
    suspend fun execute(action: ClientSideData, riderApprovalPaymentDto: String? = null)
}
