/*
 * Fetches one page of BNPL transactions, passing offset and limit unchanged to the repository.
 */
package bnpl

import bnpldata.BnplRepository
import bnpldata.BnplTransaction

class GetBnplTransactionsUseCase(
    private val bnplRepository: BnplRepository
) {
    suspend fun execute(offset: Int, limit: Int): List<BnplTransaction> {
        return bnplRepository.getTransactions(offset, limit)
    }
}
