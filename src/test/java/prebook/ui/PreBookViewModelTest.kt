/*
 * Tests PreBookViewModel against reflection proxies that record what they are called with. A
 * submit goes through the repository fake, which appends to the in-memory `server` list. The test
 * then checks the reloaded list, the prebook store and the notification count. A cancel meets a
 * repository that always throws, and the test checks that the parsed error reaches
 * `cancelPreBookAction`. The fakes share the `server`, `submitted` and `notificationRefreshes`
 * state, which each test reads only after waiting on the main looper.
 */
package prebook.ui

import app.error.ErrorMessageParser
import app.prebook.CancelPreBookUseCase
import app.prebook.GetPrebookUseCase
import app.prebook.SetPrebookInDataStoreUseCase
import app.prebook.SubmitPreBookUseCase
import app.purchase.PurchaseError
import app.purchase.PurchaseSuccess
import app.resource.Success
import app.state4.PreBookRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notifications.NotificationsRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.PrebookStoreImpl
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch

@RunWith(RobolectricTestRunner::class)
class PreBookViewModelTest {

    /**
     * Builds a proxy for interface T that routes every call to `answer` by method name. `args` is
     * null for methods that take no arguments, so `answer` must not dereference it for those
     * methods.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val place = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3))
    private val request = SubmitPreBook(place, listOf(place), 1_800_000_000_000, "LINE", 1)
    private val booked = PreBook("pb-1", place, listOf(place), TimeEpoch(1_800_000_000_000), EstimatedPrice(90_000, 120_000))

    private val server = mutableListOf<PreBook>()
    private val submitted = mutableListOf<Any?>()
    private var notificationRefreshes = 0
    private val store = PrebookStoreImpl()

    /**
     * `submitPreBook` records the request, stores `booked` and returns it. `getPreBooks` returns a
     * copy of `server`, so a later submit cannot change a list already handed out. `cancelPreBook`
     * always throws, so every cancel in these tests fails. Any other method returns null.
     */
    private val repository = fake<PreBookRepository> { name, args ->
        when (name) {
            "submitPreBook" -> { submitted += args!![0]; server += booked; booked }
            "getPreBooks" -> server.toList()
            "cancelPreBook" -> throw IllegalStateException("too late")
            else -> null
        }
    }
    /**
     * Every call on this fake counts as a refresh, whichever method it is.
     */
    private val notifications = fake<NotificationsRepository> { _, _ -> notificationRefreshes++; null }

    /**
     * The last argument answers `getCurrentUserStatus` with `Idle(7)`. Every other method on it
     * gets a `MutableStateFlow` holding `Loading`.
     */
    private val viewModel = PreBookViewModel(
        repository,
        SubmitPreBookUseCase(repository, notifications),
        CancelPreBookUseCase(repository, notifications),
        ErrorMessageParser { "could not cancel: ${it.message}" },
        GetPrebookUseCase(repository, SetPrebookInDataStoreUseCase(store)),
        fake { name, _ -> if (name == "getCurrentUserStatus") UserStatus.IdentifiedStatus.Idle(7) else MutableStateFlow(UserStatus.Loading) }
    )

    /**
     * Fails the test when the shared helper reports that `condition` never became true.
     */
    private fun awaitOnMainLooper(condition: () -> Boolean) = assertTrue(app.testing.awaitOnMainLooper(condition))

    @Test
    fun submittedPreBookSucceedsAndReloadsTheList() {
        viewModel.submitPreBook(request)
        // The wait is on the list rather than on the submit result, because the list reload is
        // what follows a successful submit.
        awaitOnMainLooper { viewModel.currentState.preBookingList is Success }

        assertEquals(listOf<Any?>(request), submitted)
        assertEquals(booked, (viewModel.submitPreBook.value as PurchaseSuccess<*, *>).result)
        assertEquals(Success(listOf(booked)), viewModel.currentState.preBookingList)
        // Reads the first value of the store's flow, which shows that `GetPrebookUseCase` wrote
        // the reloaded list through `SetPrebookInDataStoreUseCase`.
        assertEquals(listOf("pb-1"), runBlocking { store.observePrebook().first() }.map { it.id })
        // Exactly one notifications call is expected for one successful submit.
        assertEquals(1, notificationRefreshes)
    }

    @Test
    fun failedCancelShowsTheParsedErrorAndKeepsNotifications() {
        viewModel.cancelPreBook("pb-1")
        awaitOnMainLooper { viewModel.cancelPreBookAction.value is PurchaseError }

        val error = viewModel.cancelPreBookAction.value as PurchaseError<*>
        assertEquals("pb-1", error.purchaseId)
        assertEquals("could not cancel: too late", error.errorMessage)
        // The failing cancel must not touch the notifications repository.
        assertEquals(0, notificationRefreshes)
    }
}
