/*
 * Runs InboxViewModel against an in-memory InboxApi whose list answer is supplied per test. It
 * waits on the main looper until the state reaches an expected shape. A MessageReadStore shared
 * with the details use case shows that opening a message marks it seen in the list already loaded.
 * A second test makes the list call throw and expects the parsed error text in the failure state.
 */
package inbox.viewmodel

import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.messages.MessageReadStore
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.testing.awaitOnMainLooper
import inbox.InboxApi
import inbox.usecase.GetInboxMessageDetailsUseCase
import inbox.usecase.GetInboxMessagesUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import notifications.NotificationsRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

@RunWith(RobolectricTestRunner::class)
class InboxViewModelTest {

    /**
     * The only unseen message, so the unread count starts at 1.
     */
    private val first = InboxMessage("m1", "Fare cut", "20% off", TimeEpoch(1L), null, isImportant = true, seen = false)
    private val second = InboxMessage("m2", "Welcome", "hello", TimeEpoch(2L), null, isImportant = false, seen = true)

    /**
     * The list answer runs on every call, so a lambda that throws turns each load into a failure.
     * Details ignore which list was given and always return a detail carrying the requested id.
     */
    private fun inbox(answer: () -> List<InboxMessage>) = object : InboxApi {
        override suspend fun getInbox(): List<InboxMessage> = answer()
        override suspend fun getInboxDetails(messageId: String) =
            InboxMessageDetail(messageId, "Fare cut", TimeEpoch(1L), null, "body", true, emptyList())
    }

    /**
     * Every call on this proxy returns null and has no other effect.
     */
    private val notifications = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationsRepository::class.java)) { _, _, _ -> null }
        as NotificationsRepository

    /**
     * Prefixes the throwable's message, so the failure test can match the exact text.
     */
    private val errorParser = ErrorMessageParser { "inbox failed: ${it.message}" }

    /**
     * The await's result is not asserted here. If the state never matches, the assertions that
     * follow report the mismatch.
     */
    private fun InboxViewModel.awaitState(done: (InboxViewModel.State) -> Boolean) {
        awaitOnMainLooper { done(currentState) }
    }

    @Test
    fun messagesLoadIntoTheStateAndOpeningOneMarksItRead() {
        // The same store instance backs both use cases. This is how reading a detail becomes
        // visible to the view model's list.
        val readStore = MessageReadStore()
        val api = inbox { listOf(first, second) }
        val viewModel = InboxViewModel(GetInboxMessagesUseCase(api, readStore), errorParser, coroutineDispatcherProvider())

        viewModel.awaitState { it.messages is Success }
        assertEquals(Success(listOf(first, second)), viewModel.currentState.messages)
        assertEquals(1, viewModel.currentState.unreadCount())

        // Opening the detail goes through the use case, not the view model. The view model only
        // sees the change through the shared store.
        runBlocking { GetInboxMessageDetailsUseCase(api, readStore, notifications).getDetails("m1") }
        viewModel.awaitState { it.unreadCount() == 0 }

        // Only the opened message changes, to seen = true. The list order is kept.
        assertEquals(Success(listOf(first.copy(seen = true), second)), viewModel.currentState.messages)
    }

    @Test
    fun failedLoadShowsTheParsedMessage() {
        val api = inbox { throw IllegalStateException("offline") }
        val viewModel = InboxViewModel(GetInboxMessagesUseCase(api, MessageReadStore()), errorParser, coroutineDispatcherProvider())

        // Waits for whichever settled state comes first, so a success would also end the wait and
        // then fail on the cast below.
        viewModel.awaitState { it.messages !is Idle && it.messages !is Loading }

        assertEquals("inbox failed: offline", (viewModel.currentState.messages as Failure).title)
    }
}
