package cancellation

import app.appeal.AppealPenaltySuccess
import app.latecancellation.api.LateCancellationApi
import app.latecancellation.mapper.toAppealPenaltySuccess
import storage.PersistentStorage
import ir.sollafen.latecancellation.api.model.AppealPenaltyRequestDto
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import taxi.tap30.passenger.domain.entity.CancellationNotice

class LateCancellationRepositoryImpl(
    persistentStorage: PersistentStorage,
    private val lateCancellationApi: LateCancellationApi
) : PenaltyAppealRepository {

    private val cancellationNoticeDelegate =
        PersistedCancellationNoticeDelegate(persistentStorage, "CancellationNotice")

    /**
     * Each read or write of this property goes straight to storage under the "CancellationNotice"
     * key, with no in-memory copy.
     */
    private var persistedCancellationNotice: CancellationNotice? by cancellationNoticeDelegate

    /**
     * Seeded from storage once at construction. Later reads go through this flow, so storage is
     * not re-read.
     */
    private val cancellationNoticeState =
        MutableStateFlow<CancellationNotice?>(persistedCancellationNotice)

    override val cancellationNotice: Flow<CancellationNotice?>
        get() = cancellationNoticeState

    override suspend fun appealPenalty(
        penaltyId: String,
        reason: String,
        message: String
    ): AppealPenaltySuccess {
        // Only the response's notification is used; the rest of the response is dropped.
        val notification = lateCancellationApi.appealPenalty(
            penaltyId,
            AppealPenaltyRequestDto(reason, message)
        ).notification

        return notification.toAppealPenaltySuccess()
    }

    override fun updateCancellationNotice(cancellationNotice: CancellationNotice?) {
        // Collectors see the new value before it is written to storage. A null value is also
        // written, replacing any stored notice.
        cancellationNoticeState.value = cancellationNotice
        this.persistedCancellationNotice = cancellationNotice
    }

    /**
     * defaultValue is passed to getData as the fallback and is null unless set.
     */
    private class PersistedCancellationNoticeDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: CancellationNotice? = null
    ) : ReadWriteProperty<Any?, CancellationNotice?> {
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): CancellationNotice? {
            return persistentStorage.getData(
                key = key,
                clazz = CancellationNotice::class.java,
                defaultValue = defaultValue
            )
        }

        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: CancellationNotice?) {
            persistentStorage.setData(
                key = key,
                clazz = CancellationNotice::class.java,
                value = value
            )
        }
    }
}
