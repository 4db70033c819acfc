/*
 * Runs the tip flow for one ride by wiring a `TipInputView` to the layout's views and two view
 * models. `TipViewModel` state drives the credit display: a PENDING tip is handed to the
 * controller, and a PAID tip shows a toast and closes the activity. A submitted tip either
 * finishes at once or, when it returns a payment transaction, opens `BankResultActivity` for a
 * result that decides the toast and whether to close. The cancel button goes through
 * `TipStatusViewModel`, whose single live event toggles the button's loading state and closes on
 * success.
 */
package taxi.tap30.passenger.feature.tip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.databinding.ScreenEndRideTipBinding
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.ui.tip.TipInputView
import taxi.tap30.passenger.ui.tip.TipViewModel
import taxi.sollafen.passenger.feature.credit.bankresult.BankResultActivity
import app.tip2.TipStatusViewModel
import app.android.ext.makeLongToast
import app.android.ext.toLocaleDigits
import taxi.tap30.passenger.extension.viewBound
import core.ui.extension.gone
import core.ui.extension.visible

@Deprecated(message = "Deprecated, replaced with redesigned NPS.(clean-up backlog)")
class EndRideTipScreen : BaseFragment() {

    /**
     * Resolved on first use, which is when either view model is created. The arguments must hold
     * the ride id under the activity's key, or the `!!` throws.
     */
    private val rideId: RideId by lazy {
        RideId(requireArguments().getString(EndRideTipActivity.EndRideTipRideIdKey)!!)
    }

    // Delegates
    private val tipViewModel by viewModel<TipViewModel> { parametersOf(rideId) }
    private val cancelTipViewModel by viewModel<TipStatusViewModel> { parametersOf(rideId) }

    override val applyTopMargin: Boolean = true

    private var tipController: TipInputView? = null
    /**
     * Set when a bank payment starts, so `onActivityResult` can name the amount. While it is null,
     * the success toast uses the text without an amount.
     */
    private var lastTipAmount: Number? = null

    /**
     * Pairs the `startActivityForResult` call with the request-code check in `onActivityResult`.
     */
    private val bankResultRequestCode = 11

    private val viewBinding: ScreenEndRideTipBinding by viewBound { ScreenEndRideTipBinding.bind(it) }

    override fun getLayoutId() = R.layout.screen_end_ride_tip

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        val appContext = requireActivity().applicationContext

        with(viewBinding) {
            // The trailing callback receives the created transaction (possibly null) and the tip,
            // and forwards both to `handleTipResult`.
            tipController = TipInputView(
                context = appContext,
                null,
                tipCreditErrorText = tipCreditErrorText,
                tipCreditInCreaseAmount = tipCreditInCreaseAmount,
                desiredTipLayout = desiredTipLayout,
                editTextCurrency = editTextCurrency,
                tipTextinputlayout = tipTextinputlayout,
                tipEditText = tipEdittext,
                resources = resources,
                cancelTipViewModel = cancelTipViewModel,
                tipViewModel = tipViewModel,
                tipSubmit = tipSubmit,
                false
            ) { newTransaction, tip ->
                handleTipResult(
                    newTransaction,
                    tip
                )
            }
        }

        // Must run after the assignment above, which the `!!` relies on. The controller is given
        // the view's lifecycle owner rather than the fragment's.
        tipController!!.onViewCreated(viewLifecycleOwner)

        subscribe(tipViewModel) {
            handleTipInfoState(it)
        }

        viewBinding.cancelTip.setSafeOnClickListener {
            onCancelTipClicked(it)
        }

        // Observed with the view lifecycle owner, so results stop arriving once the view is
        // destroyed.
        cancelTipViewModel.cancelTipSingleLiveEvent.observe(
            viewLifecycleOwner,
            {
                handleCancelTipState(it)
            }
        )
    }

    private fun handleTipInfoState(state: TipViewModel.StateModel) {
        renderCredit(state.credit)
        // Only a Success with a tip status changes the screen. PENDING refreshes the controller,
        // PAID confirms and closes, and every other status or resource state is ignored.
        when (val loadableTippingInfo = state.tippingInfo) {
            is Success -> {
                when (loadableTippingInfo.data?.tip?.status) {
                    TipStatus.PENDING -> {
                        tipController?.updateTipData(loadableTippingInfo.data!!)
                    }
                    TipStatus.PAID -> {
                        context?.applicationContext?.apply {
                            // A PAID tip is assumed to carry an amount, or the `!!` throws.
                            // `toInt` truncates, so 2500.75 is shown as 2500.
                            loadableTippingInfo.data!!.tip.amount!!.let {
                                getString(
                                    R.string.labelSuccessfullTipPayment,
                                    it.toInt()
                                )
                            }.also {
                                makeLongToast(
                                    it,
                                    requireContext()
                                )
                            }
                        }
                        finishActivity()
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the bank screen. If the refreshed state
        // reports PAID, `handleTipInfoState` closes the activity.
        tipViewModel.requestEndRideTipStatusUpdate()
    }

    private fun renderCredit(credit: Resource<CreditInfo>) {
        // Failure and Idle leave the progress bar and credit text exactly as they were.
        when (credit) {
            is Success -> {
                viewBinding.tipCreditProgressBar.gone()
                viewBinding.tipCreditText.visible()
                viewBinding.tipCreditText.text = credit.data.amount.toLocaleDigits(true)
            }
            is Loading -> {
                viewBinding.tipCreditProgressBar.visible()
                viewBinding.tipCreditText.gone()
            }
            is Failure -> Unit
            Idle -> Unit
        }
    }

    private fun handleCancelTipState(loadableData: Resource<Unit>) {
        when (loadableData) {
            is Success -> {
                viewBinding.cancelTip.showLoading(false)
                finishActivity()
            }
            is Loading -> return viewBinding.cancelTip.showLoading(true)
            is Failure -> {
                viewBinding.cancelTip.showLoading(false)
                // Stops here if the fragment is detached, because the toast needs a context.
                val context = context ?: return
                // A failure without a title only stops the spinner and shows no message.
                loadableData.title?.let { makeLongToast(it, context) }
            }
            Idle -> Unit
        }
    }

    private fun handleTipResult(paymentTransaction: PaymentTransaction?, tip: Tip) {
        // A transaction means the tip is paid through the bank page, so the screen stays open
        // until that result arrives. Without one, the tip is treated as done: a toast is shown
        // when an amount exists, and the activity closes either way.
        if (paymentTransaction != null) {
            openBankResult(paymentTransaction.redirectUrl)
            lastTipAmount = tip.amount
        } else {
            tip.amount?.toInt()?.let { amount ->
                context?.applicationContext?.getString(
                    R.string.labelSuccessfullTipPayment,
                    amount
                )?.also {
                    makeLongToast(
                        it,
                        requireContext()
                    )
                }
            }
            finishActivity()
        }
    }

    private fun openBankResult(token: String?) {
        // A null redirect URL launches nothing, although `handleTipResult` still records
        // `lastTipAmount` afterwards.
        token?.let {
            val intent = Intent(
                activity,
                BankResultActivity::class.java
            )
                .putExtra(
                    "extra_token",
                    it
                )
                .addCategory(Intent.CATEGORY_LAUNCHER)
            startActivityForResult(
                intent,
                bankResultRequestCode
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Results without data or with another request code skip all handling here and only reach
        // `super`.
        if (data != null && requestCode == bankResultRequestCode) {
            when {
                resultCode == Activity.RESULT_OK -> {
                    // Success needs all three conditions: RESULT_OK, `extra_should_update` set to
                    // true, and an action equal to the `action_payment_succeed` string. Anything
                    // else shows the failure toast and keeps the screen open for another attempt.
                    if (data.getBooleanExtra(
                            "extra_should_update",
                            false
                        ) &&
                        data.action == getString(R.string.action_payment_succeed)
                    ) {
                        (
                            lastTipAmount?.toInt()?.let { amount ->
                                context?.applicationContext?.getString(
                                    R.string.labelSuccessfullTipPayment,
                                    amount
                                )
                            }
                                ?: context?.applicationContext?.getString(R.string.labelSuccessfullTipPaymentWithoutAmount)
                            )?.also {
                            makeLongToast(
                                it,
                                requireContext()
                            )
                        }
                        finishActivity()
                    } else {
                        context?.applicationContext?.getString(R.string.labelFailedTipPayment)?.also {
                            makeLongToast(
                                it,
                                requireContext()
                            )
                        }
                    }
                }
                else -> {
                    context?.applicationContext?.getString(R.string.labelFailedTipPayment)?.also {
                        makeLongToast(
                            it,
                            requireContext()
                        )
                    }
                }
            }
        }
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    /**
     * Closes the host activity, which holds only this fragment, so the whole tip flow ends.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCancelTipClicked(view: View) {
        // The result comes back through `cancelTipSingleLiveEvent`, handled in
        // `handleCancelTipState`.
        cancelTipViewModel.cancelTip()
    }
}
