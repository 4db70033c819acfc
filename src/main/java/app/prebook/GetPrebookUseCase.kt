/*
 * Fetches pre-books from the repository, saves their data store models, then returns the domain
 * list.
 */
package app.prebook

import app.state4.PreBookRepository
import app.datastore.mapper.toDataStorePrebookModel
import taxi.tap30.passenger.domain.entity.PreBook
import usecase.SuspendRideUseCase

class GetPrebookUseCase(
    private val preBookingRepository: PreBookRepository,
    private val setPrebookInDataStoreUseCase: SetPrebookInDataStoreUseCase
) : SuspendRideUseCase<Unit, List<PreBook>>() {

    override suspend fun coroutine(input: Unit): List<PreBook> {
        val preBookList: List<PreBook> = preBookingRepository.getPreBooks()
        // Stored before returning, so a failure here stops the list from reaching the caller.
        setPrebookInDataStoreUseCase.coroutine(preBookList.map { it.toDataStorePrebookModel() })
        return preBookList
    }
}
