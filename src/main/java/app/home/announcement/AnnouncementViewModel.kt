/*
 * Decides whether a full-page announcement should be shown and exposes the answer as a Boolean in
 * State. On creation it reads the app config once. Only if the super-app message is enabled does
 * it collect the announcement use case, recomputing the flag on each emission. The last-seen
 * announcement id and a display count come from delegates backed by PersistentStorage. The flag is
 * true when the announcement's id differs from the stored one or the count is below its display
 * limit.
 */
package app.home.announcement

import app.banner3.GetFullPageAnnouncementUseCase
import app.config8.AppConfigRepository
import app.dispatch.CoroutineDispatcherProvider
import app.resource.Success
import app.architecture.StatefulViewModel
import storage.PersistentStorage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.FullPageAnnouncement
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AnnouncementViewModel(
    private val getFullPageAnnouncementUseCase: GetFullPageAnnouncementUseCase,
    private val appConfigDataStore: AppConfigRepository,
    private val persistentStorage: PersistentStorage,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<AnnouncementViewModel.State>(
    AnnouncementViewModel.State(),
    coroutineDispatcherProvider
) {

    init {
        observeFullPageAnnouncement()
    }

    private var fullPageAnnouncementId by StringDataDelegate(
        persistentStorage = persistentStorage,
        key = "full_page_announcement_id",
        defaultValue = ""
    )
    private var fullPageAnnouncementCount by IntDataDelegate(
        persistentStorage = persistentStorage,
        key = "full_page_announcement_count",
        defaultValue = 0
    )

    private fun observeFullPageAnnouncement() {
        launch {
            // first() takes only the current config. If the feature is disabled, the coroutine
            // returns without collecting, so the state keeps its default false.
            if (appConfigDataStore.appConfigFlow().first().superAppMessage.enable.not()) return@launch
            collectSafely(getFullPageAnnouncementUseCase.execute()) { result ->
                val announcement: FullPageAnnouncement? = if (result is Success) result.data else null
                val shouldShow = announcement?.let {
                    shouldShowAnnouncement(
                        it.id,
                        it.displayLimit
                    )
                } ?: false

                applyState {
                    copy(
                        shouldShowFullPageAnnouncement = shouldShow
                    )
                }
            }
        }
    }

    /**
     * Each call reads both values from storage. Example: with stored id "a" and count 2,
     * announcement "a" with limit 3 gives true, and the same id with limit 2 gives false. A
     * different id "b" gives true whatever the count.
     */
    fun shouldShowAnnouncement(announcementId: String, displayLimit: Int): Boolean {
        return (fullPageAnnouncementId != announcementId ||
                fullPageAnnouncementCount < displayLimit)
    }

    /**
     * Every read and write goes straight to PersistentStorage under a fixed key. getData receives
     * the default, and its result is cast to String.
     */
    private class StringDataDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String =
            persistentStorage.getData(key = key, clazz = String::class.java, defaultValue) as String

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            persistentStorage.setData(key = key, clazz = String::class.java, value)

    }

    private class IntDataDelegate(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Int
    ) : ReadWriteProperty<Any?, Int> {
        /**
         * Int::class.javaObjectType is the boxed java.lang.Integer class rather than primitive
         * int, and the stored value is cast back to Int.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
            persistentStorage.getData(key = key, clazz = Int::class.javaObjectType, defaultValue) as Int

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
            persistentStorage.setData(key = key, clazz = Int::class.javaObjectType, value)
    }

    /**
     * Starts at false, so nothing is shown until a Success result passes shouldShowAnnouncement.
     */
    data class State(
        val shouldShowFullPageAnnouncement: Boolean = false
    )
}
