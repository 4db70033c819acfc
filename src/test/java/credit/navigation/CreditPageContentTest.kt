// CreditPageContent and DebitCreditViewModel are internal to the app module: the suppression lets this test reach them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package credit.navigation

import taxi.tap30.passenger.launcher.ApplicationCase
import action.logger.UserEventLogger
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import app.directdebit.DirectDebitRepository
import app.theme2.PassengerTheme
import credit.screen.CreditScreenEvents
import directdebit.credit.DebitCreditViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import taxi.sollafen.passenger.feature.directdebit.SollafenDirectDebitState

/** With no contract the credit page offers activation; a tap is logged first, then activation opens. */
class CreditPageContentTest : ApplicationCase() {

    @Test
    fun unregisteredTapLogsThenActivates() {
        // The logger and both screen callbacks append to this one list, so it records the order in
        // which they ran.
        val calls = mutableListOf<String>()
        // A dynamic proxy answers only `state`, with a flow fixed at Unregistered. Any other
        // repository call throws and fails the test.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DirectDebitRepository::class.java)) { _, m, _ ->
            if (m.name == "state") MutableStateFlow(SollafenDirectDebitState.Unregistered) else throw UnsupportedOperationException(m.name)
        } as DirectDebitRepository
        // Loading the fake into the global Koin context makes the view model resolved next receive
        // it as its repository.
        GlobalContext.get().loadModules(listOf(module { single { repository } }))
        val viewModel = GlobalContext.get().get<DebitCreditViewModel> { parametersOf(true) }
        // The logger records its call, then returns a value that the test never reads.
        val events = CreditScreenEvents(UserEventLogger { calls += "logged"; 7 })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // CreditPageContent returns a function of the Column's scope, which is called here
            // with `this`.
            PassengerTheme(false) { Column { CreditPageContent(viewModel, events, { calls += "activate" }, { calls += "info" })(this) } }
        }
        // Twenty idles of 100 ms advance the main looper by two seconds in total, which gives the
        // view model's state time to reach the composed page.
        repeat(20) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        val compose = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Gathers the click action of every node. single() fails unless the page offers exactly
        // one, and the trailing call performs that tap.
        generateSequence(listOf(compose.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }.toList().single()()
        // The info callback must not run, and the log must come before activation.
        assertEquals(listOf("logged", "activate"), calls)
    }
}
