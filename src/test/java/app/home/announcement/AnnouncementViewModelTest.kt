/*
 * Tests when the home screen offers a held full-page announcement and when it stops offering it.
 * Each test builds the view model over a fake holder of one announcement, a reflective config stub
 * and a real on-device store. The same store is shared with announcement-screen view models, so
 * every screen opening or dismissal they record changes what the home view model later answers.
 */
package app.home.announcement

import announcement2.FullPageAnnouncementHolder
import app.banner3.GetFullPageAnnouncementUseCase
import app.config8.AppConfigRepository
import app.dispatch.coroutineDispatcherProvider
import app.navigation.routes4.FullPageAnnouncementViewModel
import app.testing.awaitOnMainLooper
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import map.state.Loaded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.PersistentStorageImpl
import taxi.tap30.passenger.data.FullPageAnnouncement
import taxi.tap30.passenger.domain.entity.AppConfig

@RunWith(RobolectricTestRunner::class)
class AnnouncementViewModelTest {

    /**
     * Real persistent storage on the Robolectric application. The home and announcement-screen
     * view models read and write the shown id and count here.
     */
    private val storage = PersistentStorageImpl("announcement-test", Gson(), RuntimeEnvironment.getApplication())

    /**
     * The display limit of 3 is the number the tests pass back into shouldShowAnnouncement.
     */
    private val announcement = FullPageAnnouncement("news-7", "New", "https://img.example/7.png", "body", null, displayLimit = 3)

    /**
     * Mutable holder, so a test can swap the held announcement, as the second test does with
     * news-8.
     */
    private val holder = object : FullPageAnnouncementHolder {
        var held: FullPageAnnouncement? = announcement
        override fun getFullPage(): FullPageAnnouncement? = held
        override fun setFullPage(fullPageAnnouncement: FullPageAnnouncement?) { held = fullPageAnnouncement }
    }

    /**
     * Proxy config repository that answers only appConfigFlow; any other call throws, so an
     * unexpected dependency fails the test loudly.
     */
    private val configs = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, method, _ ->
        if (method.name == "appConfigFlow") {
            // Config with superAppMessage enabled, built through Gson from the smallest JSON that
            // sets it.
            MutableStateFlow(Gson().fromJson("""{"superAppMessage":{"enable":true}}""", AppConfig::class.java))
        } else throw UnsupportedOperationException(method.name)
    } as AppConfigRepository

    private fun viewModel() = AnnouncementViewModel(GetFullPageAnnouncementUseCase(holder), configs, storage, coroutineDispatcherProvider())

    /**
     * Seeds the stored id and open count directly under the storage keys, as if an earlier
     * announcement had already been seen.
     */
    private fun remember(id: String, count: Int) {
        storage.setData("full_page_announcement_id", String::class.java, id)
        storage.setData("full_page_announcement_count", Int::class.javaObjectType, count)
    }

    @Test
    fun heldAnnouncementNotSeenBeforeIsShown() {
        // The stored id differs from the held news-7, so its count of 5 (above the limit of 3)
        // must not stop news-7 from showing.
        remember("news-6", 5)
        val viewModel = viewModel()

        // The state is filled in asynchronously, so the test waits on the main looper before
        // comparing.
        awaitOnMainLooper { viewModel.currentState.shouldShowFullPageAnnouncement }

        assertEquals(AnnouncementViewModel.State(shouldShowFullPageAnnouncement = true), viewModel.currentState)
    }

    @Test
    fun announcementStopsShowingOnceOpenedAsOftenAsItsLimitOrDismissed() {
        val home = viewModel()

        // Each construction of the screen view model is expected to count as one opening of
        // news-7, so this records two.
        repeat(2) { FullPageAnnouncementViewModel(holder, storage, coroutineDispatcherProvider()) }
        // Two openings against a limit of 3 still leave the announcement showable.
        assertEquals(true, home.shouldShowAnnouncement("news-7", 3))
        // The third opening reaches the limit; the screen still loads the announcement itself.
        val screen = FullPageAnnouncementViewModel(holder, storage, coroutineDispatcherProvider())
        assertEquals(Loaded(announcement), screen.currentState.fullPage)
        // Once three openings are recorded, the home view model stops offering news-7.
        assertEquals(false, home.shouldShowAnnouncement("news-7", 3))

        // A new id should restart the count rather than inherit the three openings of news-7.
        holder.held = announcement.copy(id = "news-8")
        val next = FullPageAnnouncementViewModel(holder, storage, coroutineDispatcherProvider())
        // After one opening, news-8 is below its limit.
        assertEquals(true, home.shouldShowAnnouncement("news-8", 3))
        // Dismissing through resetFullPageAnnouncement is expected to stop showing news-8 even
        // though its limit is not reached.
        next.resetFullPageAnnouncement()
        assertEquals(false, home.shouldShowAnnouncement("news-8", 3))
    }
}
