/*
 * Keeps the selected prebook date in memory as an observable StateFlow and keeps an onboarding
 * badge counter in PersistentStorage through a property delegate. Fetch, cancel and ride requests
 * are forwarded to PrebookApi2.
 */
package app.prebook2

import app.ride.action.PrebookRequest
import app.ride.ui.PrebookSelectedDate
import app.ridepreview.api.PrebookApi2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mapper.toPrebookRequest
import storage.PersistentStorage
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookRideRequestDto

class PrebookRepositoryImpl(
    private val api: PrebookApi2,
    persistentStorage: PersistentStorage,
) : PreBookRepository {
    /**
     * Starts as null and lives only in this instance, so the date is not persisted; collectors of
     * the returned StateFlow see each value set below.
     */
    private val prebookSelectedDate: MutableStateFlow<PrebookSelectedDate?> =
        MutableStateFlow(null)

    override fun getPrebookSelectedDateFlow(): StateFlow<PrebookSelectedDate?> =
        prebookSelectedDate.asStateFlow()

    override fun setPrebookSelectedDate(date: PrebookSelectedDate?) {
        prebookSelectedDate.value = date
    }

    override fun getRemainingPrebookBadgeCount(): Int {
        return prebookOnboardingBadgeCount
    }

    /**
     * Decrements but never below zero; with the default of 1, the first call stores 0 and later
     * calls change nothing.
     */
    override fun seenPrebookOnboardingBadgeUseCase() {
        if (prebookOnboardingBadgeCount > 0) {
            prebookOnboardingBadgeCount--
        }
    }

    override suspend fun getPrebookRequests(): PrebookRequest {
        return api.getPrebookRequest().toPrebookRequest()
    }

    override suspend fun cancelPrebookRequest(dispatchingId: String, prebookId: String) {
        api.cancelPrebookRequest(dispatchingId, prebookId)
    }

    override suspend fun requestPreBookRide(
        dto: PreBookRideRequestDto,
        dispatchingId: String,
    ) {
        // The API takes dispatchingId first, so the arguments are reordered here.
        api.requestPrebookRide(dispatchingId, dto)
    }

    /**
     * Every read and write goes straight to storage under this key, so the count survives
     * restarts; 1 is returned while nothing is stored.
     */
    private var prebookOnboardingBadgeCount: Int by BadgeCountDelegate(
        persistentStorage,
        "prebookOnboardingBadgeCount",
        1,
    )

    // Reads and writes an Int stored under the given key.
    class BadgeCountDelegate(
        private val persistentStorage: PersistentStorage,
        private val name: String,
        private val default: Int,
    ) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            return persistentStorage.getData(name, Int::class.javaObjectType, default) as Int
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            persistentStorage.setData(name, Int::class.javaObjectType, value)
        }
    }
}
