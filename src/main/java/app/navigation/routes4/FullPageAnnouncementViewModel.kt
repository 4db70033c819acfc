/*
 * Shows a full-page announcement and keeps a persistent count of how many times it has been shown.
 * On creation the view model takes the announcement from FullPageAnnouncementHolder, publishes it
 * as Loaded state and records one view against it. The stored id and count are read and written
 * through PersistentStorage on every property access, so they outlive this view model.
 * resetFullPageAnnouncement then uses the loaded state to push the count to its limit.
 */
package app.navigation.routes4

import announcement2.FullPageAnnouncementHolder
import app.dispatch.CoroutineDispatcherProvider
import storage.PersistentStorage
import app.architecture.StatefulFlowViewModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import map.state.NotLoaded as Idle
import map.state.Loaded
import map.state.Loadable as Resource
import taxi.tap30.passenger.data.FullPageAnnouncement

class FullPageAnnouncementViewModel(
    fullPageAnnouncementDataStore: FullPageAnnouncementHolder,
    persistentStorage: PersistentStorage,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<FullPageAnnouncementViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider = coroutineDispatcherProvider,
) {
    /**
     * Each read or write goes straight to PersistentStorage with no cached copy, so the value
     * survives recreating the view model.
     */
    private var fullPageAnnouncementId: String by PersistentStringProperty(
        persistentStorage = persistentStorage,
        key = FULL_PAGE_ANNOUNCEMENT_ID,
        defaultValue = "",
    )
    private var fullPageAnnouncementCount: Int by PersistentIntProperty(
        persistentStorage = persistentStorage,
        key = FULL_PAGE_ANNOUNCEMENT_COUNT,
        defaultValue = 0,
    )

    /**
     * With no announcement in the holder, the state stays Idle and no view is recorded.
     */
    init {
        val fullPageAnnouncement = fullPageAnnouncementDataStore.fullPage
        if (fullPageAnnouncement != null) {
            applyState { currentState.copy(fullPage = Loaded(fullPageAnnouncement)) }
            recordAnnouncementView(
                announcementId = fullPageAnnouncement.id,
                displayLimit = fullPageAnnouncement.displayLimit,
            )
        }
    }

    /**
     * A new id restarts the count at 1, and a repeated id raises it by one until it reaches
     * displayLimit. Example with limit 3: views give 1, 2, 3, and a fourth view leaves it at 3.
     * The count never passes the limit here, and a limit of 1 or below never raises it.
     */
    fun recordAnnouncementView(
        announcementId: String,
        displayLimit: Int,
    ) {
        if (fullPageAnnouncementId != announcementId) {
            fullPageAnnouncementId = announcementId
            fullPageAnnouncementCount = 1
        } else if (fullPageAnnouncementCount < displayLimit) {
            fullPageAnnouncementCount++
        }
    }

    /**
     * The caller must first have Loaded state, or the cast throws. Setting the count to
     * displayLimit marks the announcement as shown its full number of times.
     */
    fun resetFullPageAnnouncement() {
        fullPageAnnouncementCount = (currentState.fullPage as Loaded<FullPageAnnouncement>).data.displayLimit
    }

    data class State(
        val fullPage: Resource<FullPageAnnouncement> = Idle,
    )

    private class PersistentIntProperty(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: Int,
    ) : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
            // javaObjectType passes the boxed Integer class, which matches the Int? result being
            // cast.
            return persistentStorage.getData(key, Int::class.javaObjectType, defaultValue) as Int
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
            persistentStorage.setData(key, Int::class.javaObjectType, value)
        }
    }

    private class PersistentStringProperty(
        private val persistentStorage: PersistentStorage,
        private val key: String,
        private val defaultValue: String,
    ) : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return persistentStorage.getData(key, String::class.java, defaultValue) as String
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
            persistentStorage.setData(key, String::class.java, value)
        }
    }
}

private const val FULL_PAGE_ANNOUNCEMENT_ID = "full_page_announcement_id"
private const val FULL_PAGE_ANNOUNCEMENT_COUNT = "full_page_announcement_count"
