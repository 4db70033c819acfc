/*
 * Tests BNPL registration. The view model sends the typed national code through a proxy repository
 * fake, which answers with either a refusal exception or a user setting, and it moves its
 * navigation and register states to match. An accepted registration with a contract is expected to
 * fetch payment settings once; one without a contract should end in Failure. The last test renders
 * the error route in a bottom-sheet NavHost and reads the semantics tree to check that a refusal
 * is shown as one whole text.
 */
package app.bnpl.viewmodel

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.config8.AppConfigRepository
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Success
import app.testing.awaitOnMainLooper
import app.theme2.PassengerTheme
import bnpl.BnplRepository
import bnpl.navigation.BnplDestination.RegistrationDestination
import bnpl.navigation.navigateToDestination
import bnplerror.redesignedErrorRoute
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.RegisterBnplUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import payment.directdebit.ActionExecutor
import registration.NavigationState
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Recharge

@RunWith(RobolectricTestRunner::class)
class BNPLRegistrationViewModelTest {

    /**
     * Each repository call is recorded as its method name and first argument joined by a colon.
     */
    private val sentSsns = mutableListOf<String>()
    private var settingsFetches = 0

    /**
     * Proxy for interface T that hands each call's method name and arguments to answer and returns
     * its result; noinline lets the handler capture answer.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /**
     * answer defaults to throwing the refusal. The other fakes answer with empty flows, a flow of
     * one null, or null.
     */
    private fun viewModel(answer: () -> BNPLUserSetting = { throw IllegalStateException("national code does not match the phone number") }) = BNPLRegistrationViewModel(
        skipEducationHint = true,
        getBNPLEducation = fake { _, _ -> flowOf(null) },
        userProfile = fake { name, _ -> if (name == "profileFlow") emptyFlow<Any>() else null },
        registerBNPL = RegisterBnplUseCase(fake<BnplRepository> { name, args ->
            sentSsns += "$name:${args!![0]}"
            // What answer returns or throws becomes the register call's result.
            answer()
        }, fake<ActionExecutor> { _, _ -> settingsFetches++; null }),
        getProviderConfig = GetProviderConfig(fake<AppConfigRepository> { _, _ -> emptyFlow<Any>() }),
        errorParser = ErrorMessageParser { "refused: ${it.message}" },
        coroutineDispatcherProvider = coroutineDispatcherProvider(),
    )

    private fun await(done: () -> Boolean) { awaitOnMainLooper(done) }

    @Test
    fun activationRegistersTheTypedSsnAndARefusalShowsTheParsedError() {
        val viewModel = viewModel()
        viewModel.navigateToSSNRegistration()
        // Going to SSN registration sets a Navigate state for the SSN route.
        assertEquals(NavigationState.Navigate(RegistrationDestination.Ssn.route), viewModel.currentState.navigationState)

        viewModel.ssnUpdated("0012345678")
        viewModel.activateCreditOptIn()
        // ActivationStarted is set at once, before the repository answers.
        assertEquals(NavigationState.ActivationStarted, viewModel.currentState.navigationState)
        await { viewModel.currentState.registerState is Failure }

        // register is called once, with the typed code.
        assertEquals(listOf("register:0012345678"), sentSsns)
        // The refusal message passes through the parser into the failure title.
        assertEquals("refused: national code does not match the phone number", (viewModel.currentState.registerState as Failure).title)
    }

    @Test
    fun anAcceptedRegistrationFetchesThePaymentSettingsTheWalletReads() {
        // A contract whose balance equals its 500,000 threshold.
        val contract = Contract(Recharge(null, null, 0L, null, false, false), balance = 500_000L, threshold = 500_000L, debt = 0L,
            dueDate = null, provider = "paylater", penalty = null, providerDetails = Contract.Details("paylater", "PayLater", "", "", null))
        val viewModel = viewModel { BNPLUserSetting("0012345678", false, contract, 7, 500_000L) }
        viewModel.ssnUpdated("0012345678")
        viewModel.activateCreditOptIn()
        await { viewModel.currentState.registerState is Success }

        // The accepted data reports 500,000 of available credit.
        assertEquals(500_000L, (viewModel.currentState.registerState as Success).data!!.availableCreditAmount)
        // An accepted registration fetches the settings exactly once.
        assertEquals(1, settingsFetches)
    }

    @Test
    fun anAcceptedRegistrationWithoutAContractShowsAnErrorInsteadOfLoading() {
        val viewModel = viewModel { BNPLUserSetting("0012345678", false, null, 7, 500_000L) }
        viewModel.ssnUpdated("0012345678")
        viewModel.activateCreditOptIn()
        await { viewModel.currentState.registerState is Failure }

        assertTrue(viewModel.currentState.registerState is Failure)
    }

    @Test
    fun aRefusalNamingADateIsShownWholeInTheErrorSheet() {
        val refusal = "refused: your last contract was closed on 1403/01/15"
        // A real activity hosts the Compose content so the error route is composed and laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var navController: NavHostController
        activity.setContent {
            PassengerTheme(false) {
                // skipHalfExpanded makes the sheet open fully, never half-way.
                val sheet = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                // remember keeps one navigator across recompositions, and the nav controller is
                // built on it so sheet routes open in this layout.
                val navigator = remember { BottomSheetNavigator(sheet) }
                navController = rememberNavController(navigator)
                ModalBottomSheetLayout(navigator) {
                    // home is an empty start route, and redesignedErrorRoute adds the routes under
                    // test.
                    NavHost(navController, "home") {
                        composable("home") {}
                        redesignedErrorRoute {}
                    }
                }
            }
        }
        // The first idle composes the host, so navController is set before navigating.
        ShadowLooper.idleMainLooper()
        navigateToDestination(navController, refusal)
        ShadowLooper.idleMainLooper()

        // setContent's ComposeView is the first child of the content view, and its first child is
        // the Compose root, which implements RootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        // Walks the tree one level at a time. Each step swaps a level for all its children and
        // stops at an empty one. Each node's Text values are joined into one string.
        val texts = generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }
            .flatten().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.toList()
        // The whole refusal must be one of the texts; on failure the message lists every text
        // found.
        assertTrue(texts.toString(), refusal in texts)
    }
}
