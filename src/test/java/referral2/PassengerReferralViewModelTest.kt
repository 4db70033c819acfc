/*
 * Tests PassengerReferralViewModel with a UserRepository proxy whose saved and synced users each
 * test supplies, and a ReferralStore that emits one fixed Referral. Two tests wait for the
 * `referralCode` and `referral` state and compare it. The third renders ReferralScreen in a
 * Robolectric ComponentActivity and serves the same view model through Koin. It finds the share
 * targets in the Compose semantics tree and clicks the message target twice: first while
 * unresolvable intents throw, then while they are recorded. `tearDown` stops Koin after each test.
 */
package referral2

import analytics.AnalyticsUseCase
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.account.logout.GetUserUseCase
import app.account.logout.LoadSavedUser
import app.account.logout.SetProfileDataStore
import app.analytics5.CrashReporter
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.navigation.routes4.UserRepository
import app.profile2.ProfileRepository
import app.resource.Failure
import app.resource.Idle
import app.resource.Success
import app.designsystem.extension.LocalActivity
import app.testing.awaitOnMainLooper
import datastore.ReferralStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.User

@RunWith(RobolectricTestRunner::class)
class PassengerReferralViewModelTest {

    private val referral = Referral("Invite", "Ride free", "GIFT", "Use my code", true)

    /**
     * Proxies interface T and passes only the method name to `answer`, so the fakes ignore
     * arguments.
     */
    private inline fun <reified T> fake(noinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun viewModel(savedUser: () -> User, syncedUser: () -> User): PassengerReferralViewModel {
        // Any UserRepository method other than the two user loaders throws.
        val users = fake<UserRepository> {
            when (it) {
                "loadSavedUser" -> savedUser()
                "getSyncedUser" -> syncedUser()
                else -> throw UnsupportedOperationException(it)
            }
        }
        val store = object : ReferralStore {
            override fun setReferral(referral: Referral) = Unit
            override fun observeReferral(): Flow<Referral> = flowOf(referral)
        }
        // Both proxies return null for every method.
        val profiles = fake<ProfileRepository> { null }
        val crashReporter = fake<CrashReporter> { null }
        return PassengerReferralViewModel(
            store,
            LoadSavedUser(users, SetProfileDataStore(profiles)),
            ErrorMessageParser { "no code: ${it.message}" },
            GetUserUseCase(users, AnalyticsUseCase(crashReporter)),
            coroutineDispatcherProvider()
        )
    }

    @After
    fun tearDown() {
        // One test starts a global Koin context, and stopping it keeps it from leaking into later
        // tests.
        stopKoin()
    }

    /**
     * The helper's boolean result is discarded, so a timeout fails only through the assertions
     * that follow.
     */
    private fun PassengerReferralViewModel.awaitCode(done: (PassengerReferralViewModel.State) -> Boolean) {
        awaitOnMainLooper { done(currentState) }
    }

    @Test
    fun syncedCodeReplacesAnEmptySavedOne() {
        // The saved user has no code and the synced user has "REF42", so the state is expected to
        // show the synced code.
        val viewModel = viewModel(savedUser = { User(7, null, null, true) }, syncedUser = { User(7, "REF42", null, true) })

        viewModel.awaitCode { it.referralCode == Success("REF42") && it.referral != Idle }

        assertEquals(Success("REF42"), viewModel.currentState.referralCode)
        assertEquals(Success(referral), viewModel.currentState.referral)
    }

    @Test
    fun failedLoadShowsTheParsedMessage() {
        // Both loaders throw, and the expected title comes from the saved-user error, giving "no
        // code: signed out".
        val viewModel = viewModel(savedUser = { throw IllegalStateException("signed out") }, syncedUser = { throw IllegalStateException("offline") })

        viewModel.awaitCode { it.referralCode is Failure }

        assertEquals("no code: signed out", (viewModel.currentState.referralCode as Failure).title)
    }

    @Test
    fun aMessageShareWithNoSmsAppLeavesSharingOn() {
        val viewModel = viewModel(savedUser = { User(7, "REF42", null, true) }, syncedUser = { User(7, "REF42", null, true) })
        viewModel.awaitCode { it.referral is Success }
        // Registers this instance, so the composable resolves the same view model whose state was
        // awaited.
        startKoin { modules(module { single { viewModel } }) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CompositionLocalProvider(LocalActivity provides activity) { ReferralScreen() } }
        // Ten steps of 100 ms on the main looper let the composition settle before the tree is
        // read.
        repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
        // Flattens the semantics tree depth-first, parent before children, so "last four clickable
        // nodes" follows screen order.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // The share row's four targets come last: Telegram, message, email, more.
        val message = all(rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsActions.OnClick in it.config }.takeLast(4)[1]

        // With this flag on, Robolectric's startActivity throws for an intent that no activity
        // resolves, which stands in for a device with no SMS app.
        shadowOf(activity.application).checkActivities(true)
        message.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        // With the flag off, the next start is recorded instead of throwing, so the second click
        // yields an inspectable intent.
        shadowOf(activity.application).checkActivities(false)
        message.config[SemanticsActions.OnClick].action!!.invoke()

        // The SMS body must be the referral's share text.
        assertEquals("Use my code", shadowOf(activity).nextStartedActivity.getStringExtra("sms_body"))
    }

    /**
     * Searches the view tree depth-first for the first view that implements RootForTest, which is
     * the Compose host.
     */
    private fun rootOf(v: View): RootForTest? =
        v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rootOf(g.getChildAt(it)) } }
}
