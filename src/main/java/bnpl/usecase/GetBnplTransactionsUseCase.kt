/*
 * Fetches one page of BNPL transactions by passing offset and limit unchanged to the repository.
 */
package bnpl.usecase

import bnpl.BnplRepository
import bnpl.BnplTransaction

class GetBnplTransactionsUseCase(private val bnplRepository: BnplRepository) {
    suspend fun execute(offset: Int, limit: Int): List<BnplTransaction> {
        return bnplRepository.getTransactions(offset, limit)
    }
}
