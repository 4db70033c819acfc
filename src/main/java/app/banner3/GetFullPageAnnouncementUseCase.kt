package app.banner3

import announcement2.FullPageAnnouncementHolder
import app.resource.Resource
import app.resource.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.data.FullPageAnnouncement

/**
 * The full-page announcement held for this session. Emits it once as a Success; while none is
 * held, nothing is emitted.
 */
class GetFullPageAnnouncementUseCase(
    private val fullPageAnnouncementHolder: FullPageAnnouncementHolder,
) {
    fun execute(): Flow<Resource<FullPageAnnouncement>> = flow {
        fullPageAnnouncementHolder.fullPage?.let { emit(Success(it)) }
    }
}
