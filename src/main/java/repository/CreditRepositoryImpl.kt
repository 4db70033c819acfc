/*
 * Sends ride payment-method changes and online payment requests through the payment API,
 * converting between domain and DTO types with the private mappers below. Each call that gets a
 * transaction back stores its token, which the token property returns until invalidateToken clears
 * it or a newer transaction replaces it.
 */
package repository

import app.state4.PaymentGatewayRepository
import payment.PaymentApi
import ride.notification.toRide
import taxi.tap30.api.InitPaymentRequestDto
import taxi.tap30.api.PaymentInfoDto
import taxi.tap30.api.PaymentOnlineTransactionDto
import taxi.tap30.api.PaymentSourceDto
import taxi.tap30.api.PaymentTransactionDto
import taxi.tap30.api.PaymentTransactionTypeDto
import taxi.tap30.api.UpdatePaymentDto
import taxi.tap30.api.UpdatePaymentMethodDto
import taxi.tap30.api.UpdatePaymentMethodRequestDto
import taxi.tap30.passenger.domain.entity.Payment
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentSource
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.PaymentTransactionType
import taxi.tap30.passenger.domain.entity.PurchaseMethod
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Online payments and ride payment-method changes. The token of the latest payment transaction is
 * kept until it is invalidated, so the bank or Tara flow that follows can read it.
 */
class CreditRepositoryImpl(
    private val paymentApi: PaymentApi
) : PaymentGatewayRepository {

    /**
     * Volatile, so a token written after a network call on one thread is seen by readers on any
     * other thread.
     */
    @Volatile
    private var latestToken: String? = null

    override val token: String?
        get() = latestToken

    /**
     * From here on token is null until another init or update call yields a transaction.
     */
    override fun invalidateToken() {
        latestToken = null
    }

    override suspend fun updateRidePaymentMethod(
        rideId: RideId,
        paymentMethod: Payment,
        creditAmountToUse: Long
    ): Pair<Ride, PaymentTransaction?> {
        val request = UpdatePaymentMethodRequestDto(
            payment = UpdatePaymentDto(method = paymentMethod.purchaseMethod.toDto(), amount = creditAmountToUse)
        )
        val response = paymentApi.updatePaymentMethod(rideId.id, request).data
        val transaction = response.paymentTransaction?.toPaymentTransaction()
        // When the response carries no transaction, the earlier token is kept rather than cleared.
        transaction?.let { latestToken = it.token }
        return Pair(response.ride.toRide(), transaction)
    }

    override suspend fun initPayment(paymentInfo: PaymentInfo): PaymentTransaction {
        val request = InitPaymentRequestDto(
            paymentInfo = PaymentInfoDto(amount = paymentInfo.amount, source = paymentInfo.source.toDto())
        )
        // The init response's transaction is read without a null check, so each successful call
        // replaces the stored token.
        val transaction = paymentApi.initiatePayment(request).data.paymentTransaction.toPaymentTransaction()
        latestToken = transaction.token
        return transaction
    }
}

/**
 * Used as an expression with no else branch, this when must cover every source, so a new domain
 * value fails to compile until it is mapped here.
 */
private fun PaymentSource.toDto(): PaymentSourceDto = when (this) {
    PaymentSource.APP -> PaymentSourceDto.APP
}

/**
 * Names match one to one except IPG, which is sent as ONLINE_CHARGE.
 */
private fun PurchaseMethod.toDto(): UpdatePaymentMethodDto = when (this) {
    PurchaseMethod.Cash -> UpdatePaymentMethodDto.CASH
    PurchaseMethod.SollafenWallet -> UpdatePaymentMethodDto.SOLLAFEN_WALLET
    PurchaseMethod.DirectDebit -> UpdatePaymentMethodDto.DIRECT_DEBIT
    PurchaseMethod.BNPL -> UpdatePaymentMethodDto.BNPL
    PurchaseMethod.TaraIPG -> UpdatePaymentMethodDto.TARA_IPG
    PurchaseMethod.IPG -> UpdatePaymentMethodDto.ONLINE_CHARGE
}

/**
 * The type when has no else either, so every DTO transaction type needs a domain counterpart here.
 */
private fun PaymentTransactionDto.toPaymentTransaction(): PaymentTransaction = PaymentTransaction(
    redirectUrl = redirectUrl,
    token = token,
    type = when (type) {
        PaymentTransactionTypeDto.ONLINE_CHARGE -> PaymentTransactionType.ONLINE_CHARGE
        PaymentTransactionTypeDto.TARA_IPG -> PaymentTransactionType.TARA_IPG
    }
)

// The online charge response carries no type: it is always an online charge.
private fun PaymentOnlineTransactionDto.toPaymentTransaction(): PaymentTransaction = PaymentTransaction(
    redirectUrl = redirectUrl,
    token = token,
    type = PaymentTransactionType.ONLINE_CHARGE
)
