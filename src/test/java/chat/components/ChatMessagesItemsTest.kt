/*
 * Composes chatMessagesItems inside a LazyColumn with one remote text message and collects every
 * text in the unmerged semantics tree. The test passes if any text contains the message body, so
 * extra text around it does not matter.
 */
package chat.components

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.theme2.PassengerTheme
import chat.message.ChatMessage
import chat.message.ChatRoomId
import chat.message.MessageContent
import chat.message.MessageId
import ir.sollafen.chat.domain.Originator
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The ride chat lists the driver's message (each row keyed by its message id). */
@RunWith(RobolectricTestRunner::class)
class ChatMessagesItemsTest {

    @Test
    fun driversMessageIsListed() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val message = ChatMessage.Remote(MessageId("m1"), MessageContent.TextContent("I am at the corner"), ChatRoomId("room-1"), false, null, Originator.User, emptyList(), emptyList(), 0L)
        activity.setContent { PassengerTheme(false) { LazyColumn { chatMessagesItems(persistentListOf(message), {}, "") } } }
        repeat(5) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // Uses the first child of the content view's first child as the Compose root. The casts
        // throw if setContent nests its views differently.
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // generateSequence gives one tree level per list and stops when a level has no children,
        // so flatten visits every node breadth first. joinToString joins a node's several text
        // parts.
        val texts = generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        assertTrue(texts.toString(), texts.any { it.contains("I am at the corner") })
    }
}
