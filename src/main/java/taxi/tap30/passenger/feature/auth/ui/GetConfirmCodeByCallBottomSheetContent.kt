/*
 * Binds the call-option sheet UI to its fragment through two lambdas that pass the stored sheet to
 * companion helpers. Resending asks the sheet's view model for a RoboCall code and then closes the
 * sheet, while dismissing only closes it.
 */
package taxi.tap30.passenger.feature.auth.ui

import androidx.compose.runtime.Composable

import auth.OTPCallBottomSheet

import taxi.tap30.passenger.domain.entity.OTPOption

class GetConfirmCodeByCallBottomSheetContent(private val sheet: GetConfirmCodeByCallBottomSheet) {

    @Composable
    operator fun invoke() {
        OTPCallBottomSheet(
            resendCode = { resendCodeByCall(sheet) },
            dismiss = { dismissSheet(sheet) },
        )
    }

    companion object {
        private fun resendCodeByCall(sheet: GetConfirmCodeByCallBottomSheet) {
            sheet.viewModel.resendVerificationCode(OTPOption.RoboCall)
            sheet.dismiss()
        }

        private fun dismissSheet(sheet: GetConfirmCodeByCallBottomSheet) {
            sheet.dismiss()
        }
    }
}
