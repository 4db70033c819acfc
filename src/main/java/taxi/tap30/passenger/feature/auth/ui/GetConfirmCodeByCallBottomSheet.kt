/*
 * Shows a rounded bottom sheet, built with Compose, that offers to deliver the verification code
 * by phone call. The view model is resolved through
 * GetConfirmCodeByCallBottomSheetViewModelProvider into the host activity's ViewModelStore. The
 * content class reaches it through the public viewModel property when the user asks for a resend.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import resources.R

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

import theme.PassengerOldTheme

import viewmodel.VerificationCodeViewModel

class GetConfirmCodeByCallBottomSheet :
    BaseBottomSheetDialogFragment(0, R.style.BottomSheetDialogRoundedTap30) {

    // Shared with the hosting activity, resolved through Koin.
    val viewModel: VerificationCodeViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        GetConfirmCodeByCallBottomSheetViewModelProvider(
            this,
            null,
            GetConfirmCodeByCallBottomSheetActivityGetter(this),
            null,
            null,
        ),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerOldTheme {
                    // A new content object wraps this sheet and is invoked at once, and its
                    // callbacks call dismiss on this fragment.
                    GetConfirmCodeByCallBottomSheetContent(this@GetConfirmCodeByCallBottomSheet)()
                }
            }
        }
    }
}
