/*
 * Shows a bottom sheet where the user types a voucher code and redeems it through the
 * RewardViewModel. onViewCreated enables the submit button, wires its click handler and then
 * observes the redeemingReward stream. That stream drives the button's loading spinner. Success
 * shows the returned message and closes the dialog. A failure shows a message only when the error
 * is an ApiException.
 */
package taxi.tap30.passenger.feature.voucher

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.View
import android.widget.Toast
import errors.ApiException
import events.AnalyticsEvents
import ui.safeclick.setSafeOnClickListener
import map.state.Failed
import loadable.Loading
import app.resource.Success
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import rewards.RewardViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.VoucherDialogBinding
import taxi.tap30.passenger.domain.entity.RewardCode
import taxi.tap30.passenger.extension.viewBound

class VoucherDialog :
    BaseBottomSheetDialogFragment(
        R.layout.voucher_dialog,
        R.style.BottomSheetDialogRounded
    ) {
    val viewBinding by viewBound(VoucherDialog.BindingFactory)
    /**
     * Scoped to the host activity, so this dialog and VoucherScreen use the same RewardViewModel
     * instance.
     */
    private val rewardViewModel by activityViewModel<RewardViewModel>()

    private object BindingFactory : (View) -> VoucherDialogBinding {
        override fun invoke(view: View) = VoucherDialogBinding.bind(view)
    }

    /**
     * A null message falls back to the internet-connection error string, so a failure with no text
     * still shows a toast.
     */
    fun showErrorMessage(message: String?) {
        Toast.makeText(
            context,
            message ?: getString(R.string.errorparser_internetconnectionerror),
            Toast.LENGTH_SHORT
        ).show()
    }

    fun showSuccessMessage(successMessage: String?) {
        Toast.makeText(
            context,
            successMessage,
            Toast.LENGTH_SHORT
        ).show()
        // The dialog closes only here, after a successful redemption; failures leave it open so
        // the code can be edited.
        dismiss()
    }

    private fun observeRedeemingReward() {
        // Bound to viewLifecycleOwner so the observer stops once the dialog's view is destroyed.
        rewardViewModel.redeemingReward.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Loading -> {
                    viewBinding.voucherDialogSubmit.showLoading(true)
                }
                is Success -> {
                    viewBinding.voucherDialogSubmit.showLoading(false)

                    showSuccessMessage(result.result.successMessage)
                }
                is Failed -> {
                    viewBinding.voucherDialogSubmit.showLoading(false)
                    (result.throwable as? ApiException)?.let { error ->
                        showErrorMessage(error.message)
                    }
                }
            }
        }
    }

    private fun setupSubmitButton() {
        viewBinding.voucherDialogSubmit.setSafeOnClickListener {
            AnalyticsLogger.log(AnalyticsEvents.getRidePreviewVoucherConfirm())

            (viewBinding.voucherDialogCodeEditText.text?.toString()?.trim() ?: "").let {
                if (it.isBlank())
                    showErrorMessage(getString(R.string.text_can_not_be_empty))
                else
                    rewardViewModel.redeem(RewardCode(it))
            }
        }
    }

    private fun enableSubmitButton() {
        viewBinding.voucherDialogSubmit.isEnable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableSubmitButton()
        setupSubmitButton()
        observeRedeemingReward()
    }
}
