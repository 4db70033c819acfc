package payment.directdebit

/**
 * Pays the given amount through the user's direct debit contract.
 */
interface PayUseCaseContract {
    suspend fun execute(amount: Int)
}
