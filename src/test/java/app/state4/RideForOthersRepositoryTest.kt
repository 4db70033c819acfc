/*
 * Checks that the ride-for-others repository keeps its cached rider list and its selection in step
 * when riders are deleted or added.
 */
package app.state4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import taxi.tap30.passenger.domain.entity.Rider

class RideForOthersRepositoryTest {

    private val ali = Rider(id = "1", fullName = "Ali", phoneNumber = "0912")
    private val sara = Rider(id = "2", fullName = "Sara", phoneNumber = "0935")

    @Test
    fun deletingTheSelectedRiderDropsItFromListAndSelection() {
        val repository = RideForOthersRepository()
        repository.setCachedRiderList(listOf(ali, sara))
        repository.selectedRider = sara

        // Deleting id "2" removes sara from the list and clears the selection, because she was the
        // selected rider.
        repository.onRiderDeleted("2")

        assertEquals(listOf(ali), repository.cachedRiderList.value)
        assertNull(repository.getSelectedRider().value)
    }

    @Test
    fun anAddedRiderWaitsForTheFetchWhileNoListIsCached() {
        val repository = RideForOthersRepository()

        // With no list cached, the added rider is dropped instead of starting a list. Once an
        // empty list is cached, adding appends.
        repository.onNewRiderAdded(ali)
        assertNull(repository.cachedRiderList.value)

        repository.setCachedRiderList(emptyList())
        repository.onNewRiderAdded(ali)
        assertEquals(listOf(ali), repository.cachedRiderList.value)
    }
}
