package bnpl

import app.activation.ActivationResponse

import app.state4.DebtPaymentSource

import taxi.tap30.passenger.domain.entity.BNPLUserSetting

/**
 * Object-returning methods are Kotlin suspend functions; Java callers must pass a Continuation and
 * receive the result through it.
 */
interface BnplRepository : DebtPaymentSource {
    suspend fun activateBNPL(code: String, inputParamsJson: String?): ActivationResponse

    suspend fun cancelContract()

    suspend fun generalActivate(): ActivationResponse

    suspend fun getTransactions(limit: Int, offset: Int): List<BnplTransaction>

    /**
     * Overrides DebtPaymentSource, so its Continuation parameter stays raw here.
     */
    // app.state4.DebtPaymentSource
    override suspend fun payDebt(): String

    suspend fun register(code: String): BNPLUserSetting
}
