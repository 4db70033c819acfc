/*
 * Keeps the add-discount form state and redeems the entered code. Each text edit updates State and
 * resets the previous redemption result to Idle. Submitting runs the use case through
 * executeLoadable, and each result is written back into State. State then derives the field's
 * error and the button's state from the code and that result.
 */
package discount.ui.adddiscount

import analytics4.AnalyticsEventLogger
import app.dispatch.CoroutineDispatcherProvider
import app.extensions.executeLoadable
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.basevm.BaseViewModel2 as BaseViewModel
import discount.errors.VoucherErrorParser
import discount.usecase.RedeemVoucherUseCase
import designsystem.button.ButtonState
import taxi.tap30.passenger.domain.entity.RewardCode
import designsystem.components.textfield.TextFieldState

class AddDiscountViewModel(
    private val redeemVoucherCodeUseCase: RedeemVoucherUseCase,
    private val userEventLogger: AnalyticsEventLogger,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseViewModel<AddDiscountViewModel.State>(initialState = State(), coroutineDispatcherProvider) {

    fun onDiscountCodeChange(code: String) {
        // Input over 50 characters is dropped whole rather than cut short. Pasting 51 characters
        // leaves the previous code in place.
        if (code.length > 50) return
        applyState { copy(discountCode = code, redeemVoucherCode = Idle) }
    }

    fun onSubmitButtonClick() {
        redeemVoucherCode(currentState.discountCode)
        // Both the redemption and the log read the code untrimmed, so "  ABC " is sent and logged
        // with its spaces.
        userEventLogger.execute("discount_code_confirm_click", mapOf("code" to currentState.discountCode))
    }

    data class State(
        val discountCode: String = "",
        val redeemVoucherCode: Resource<String> = Idle
    ) {
        val discountInputState: TextFieldState = when {
            // The Failure's title becomes the field's error text. Idle and Loading both leave the
            // field enabled.
            redeemVoucherCode is Failure -> TextFieldState.TextFieldError(redeemVoucherCode.title)
            else -> TextFieldState.Enabled
        }
        val submitButtonState: ButtonState = when {
            // Loading wins over everything else. "   " gives Disabled because it trims to empty,
            // "AB" gives Enabled, and any code gives Loading while a request is running.
            redeemVoucherCode is Loading -> ButtonState.Loading
            discountCode.trim().isNotEmpty() -> ButtonState.Enabled
            else -> ButtonState.Disabled
        }
    }

    private fun redeemVoucherCode(discountCode: String) {
        // The current result is passed in along with VoucherErrorParser, which serves as the error
        // decoder. Each result that executeLoadable hands to onAction is stored as
        // redeemVoucherCode.
        executeLoadable(
            currentState.redeemVoucherCode,
            task = { redeemVoucherCodeUseCase.execute(discountCode) },
            onAction = { result -> applyState { copy(redeemVoucherCode = result) } },
            errorDecoder = VoucherErrorParser()
        )
    }
}
