/*
 * Declares a suspend contract for running a client-side action, with optional approval data.
 */
package app.payment.usecase

import app.analytics8.ClientSideData2 as ClientSideData

interface ActionExecutor {
    suspend fun execute(action: ClientSideData, riderApprovalPaymentDto: String? = null)
}
