/*
 * Builds the add-discount screen from the state of AddDiscountViewModel, handing code edits and
 * submit clicks to that view model and drawing AddDiscount with the current code, button and input
 * states. When the voucher redemption result becomes Success, it shows a success alert carrying
 * the returned data and calls onBackClick(true). Cancelling calls onBackClick(false) instead.
 */
package discount.ui.adddiscount

import alert.InAppAlert
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import compose.extension.state
import inappalert.InAppAlertViewModel
import org.koin.androidx.compose.koinViewModel
import app.resource.Success

@Composable
fun AddDiscountComposable(
    onBackClick: (Boolean) -> Unit,
) {
    val addDiscountViewModel: AddDiscountViewModel = koinViewModel()
    val inAppAlertViewModel: InAppAlertViewModel = koinViewModel()
    val addDiscountState = addDiscountViewModel.state().value
    val redeemVoucherCode = addDiscountState.redeemVoucherCode

    // Once the voucher is redeemed, confirm it to the user and leave the screen
    LaunchedEffect(redeemVoucherCode) {
        // The effect reruns only when redeemVoucherCode changes, so the alert and exit fire once
        // per new Success value rather than on every recomposition.
        if (redeemVoucherCode is Success) {
            inAppAlertViewModel.showAlert(InAppAlert.Success(redeemVoucherCode.data))
            onBackClick(true)
        }
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        AddDiscount(
            discountCode = addDiscountState.discountCode,
            submitButtonState = addDiscountState.submitButtonState,
            discountInputState = addDiscountState.discountInputState,
            onCodeChange = addDiscountViewModel::onDiscountCodeChange,
            onSubmitClick = addDiscountViewModel::onSubmitButtonClick,
            onBackClick = { onCancelClick(onBackClick) },
        )
    }
}

/**
 * Passes false so the caller can tell a cancel apart from the true sent after a successful
 * redemption.
 */
private fun onCancelClick(
    onBackClick: (Boolean) -> Unit,
) {
    onBackClick(false)
}
