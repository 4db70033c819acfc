/*
 * Shows the terms-and-conditions text from the navigation arguments in a bottom sheet, with one
 * button that opens the full terms link and one that accepts them. Acceptance sends the terms
 * version to the view model, and the view model's single-live event then drives the accept
 * button's loading indicator.
 */
package taxi.tap30.passenger.feature.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import splash.TacArgs
import splash.TacViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.splash.databinding.ScreenTacBinding
import urlutils.openUrl
import taxi.tap30.passenger.extension.viewBound

/**
 * This screen cannot be cancelled by the user. Back finishes the hosting activity. Pressing the accept button
 * asks [TacViewModel] to accept the terms; the dialog is dismissed once that succeeds.
 */
class TacDialogScreen : BaseBottomSheetDialogFragment(R.layout.screen_tac) {

    val tacState by navArgs<TacArgs>()

    val screenViewModel by viewModel<TacViewModel>()

    val viewBinding by viewBound(ScreenTacBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {
            tacTextText.text = tacState.text
            tacReadTermsButton.setOnClickListener {
                // An empty URL counts as no link, so the read-terms button does nothing then, and
                // it also does nothing when the fragment has no context.
                val url = tacState.url.takeIf { it.isNotEmpty() }
                url?.let {
                    context?.openUrl(it)
                }
            }
            tacAcceptTerms.setOnClickListener {
                // The version from the arguments goes to the view model, and the result comes back
                // through the observer below.
                screenViewModel.acceptTac(tacState.version)
            }
        }

        // Failure and Idle only stop or ignore the loading state, so the dialog stays open and the
        // user can press accept again.
        screenViewModel.acceptTacSingleLiveEvent.observe(this) {
            if (it != null) {
                when (it) {
                    Loading -> viewBinding.tacAcceptTerms.showLoading(true)
                    is Success -> {
                        viewBinding.tacAcceptTerms.showLoading(false)
                        dismiss()
                    }
                    is Failure -> viewBinding.tacAcceptTerms.showLoading(false)
                    Idle -> {
                    }
                }
            }
        }

        // The dialog may be null here, and in that case no back handling is installed.
        dialog?.setOnKeyListener { dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                activity?.finish()
            }
            // Returning false leaves every key, including back, to default handling, so the
            // activity finishes while the non-cancelable dialog itself stays put.
            return@setOnKeyListener false
        }
    }
}
