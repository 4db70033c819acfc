/*
 * Tests the discount-code view model over a fake rewards repository. A typed code goes in through
 * onDiscountCodeChange and is sent by onSubmitButtonClick through RedeemVoucherUseCase to
 * redeemVoucherCode. The fake's answer, or its exception, must then appear in currentState. The
 * fake and the assertions share the `redeemed` list. Each test builds its own view model, because
 * the redeem behaviour is fixed when the view model is made.
 */
package discount.ui.adddiscount

import analytics4.AnalyticsEventLogger
import app.config4.UserIdUseCase
import app.datetime.format.ApiException
import app.dispatch.coroutineDispatcherProvider
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import app.rewards.RewardsRepository
import app.testing.awaitOnMainLooper
import auth.status.UserDataStore
import designsystem.button.ButtonState
import designsystem.components.textfield.TextFieldState
import discount.usecase.RedeemVoucherUseCase
import feature.reward.model.Reward
import feature.reward.model.RewardStatus
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import taxi.tap30.passenger.data.preferences.PrefDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AddDiscountViewModelTest {

    /**
     * Codes handed to the fake repository, in call order. JUnit creates a new test instance for
     * each test method, so the list starts empty in every test.
     */
    private val redeemed = mutableListOf<String>()

    /**
     * Runs when the test instance is created, before any test builds a view model that logs
     * events.
     */
    init {
        // The analytics logger stamps events with the server-synced time kept in preferences.
        PrefDelegate.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Only voucher redemption is answered; the other two members throw, so an unexpected call
     * fails the test. The code is recorded before `redeem` runs, so it is recorded even when
     * `redeem` throws.
     */
    private fun rewards(redeem: (String) -> String) = object : RewardsRepository {
        override suspend fun getRewardsFlow(): Flow<List<Reward>> = throw UnsupportedOperationException()
        override suspend fun update(rewardId: String, newStatus: RewardStatus) = throw UnsupportedOperationException()
        override suspend fun redeemVoucherCode(code: String): String = redeem(code.also { redeemed += it })
    }

    /**
     * Reflection proxy that answers every UserDataStore call with null.
     */
    private val userData = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataStore::class.java)) { _, _, _ -> null } as UserDataStore

    private fun viewModel(redeem: (String) -> String) = AddDiscountViewModel(
        RedeemVoucherUseCase(rewards(redeem)), AnalyticsEventLogger(UserIdUseCase(userData)), coroutineDispatcherProvider(),
    )

    /**
     * The code is set before the click, so the submission carries it. The wait ends once
     * redeemVoucherCode is neither Idle nor Loading, that is, once a result or a failure has
     * arrived. Its return value is ignored, so a timeout shows up only in the assertions that
     * follow.
     */
    private fun AddDiscountViewModel.submit(code: String) {
        onDiscountCodeChange(code)
        onSubmitButtonClick()
        awaitOnMainLooper { currentState.redeemVoucherCode.let { it !is Idle && it !is Loading } }
    }

    @Test
    fun submittedCodeIsRedeemedAndItsResultReachesTheState() {
        val viewModel = viewModel { "20% off your next 3 rides" }

        viewModel.submit("SPRING20")

        // Exactly one repository call, with the code passed on unchanged.
        assertEquals(listOf("SPRING20"), redeemed)
        assertEquals(Success("20% off your next 3 rides"), viewModel.currentState.redeemVoucherCode)
        // A successful redemption leaves the input field enabled rather than in an error state.
        assertEquals(TextFieldState.Enabled, viewModel.currentState.discountInputState)
    }

    @Test
    fun rejectedCodeShowsTheServerMessageUntilTheCodeIsEdited() {
        // The second constructor argument is the server's message, and the test expects it to
        // reach the text field word for word.
        val viewModel = viewModel { throw ApiException("VOUCHER_IS_EXPIRED", "This code has expired", RuntimeException()) }

        viewModel.submit("OLD10")
        assertEquals(TextFieldState.TextFieldError("This code has expired"), viewModel.currentState.discountInputState)

        // Editing the code after a rejection is enough to clear the field error and re-enable the
        // submit button.
        viewModel.onDiscountCodeChange("NEW10")
        assertEquals(TextFieldState.Enabled, viewModel.currentState.discountInputState)
        assertEquals(ButtonState.Enabled, viewModel.currentState.submitButtonState)
    }
}
