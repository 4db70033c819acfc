package taxi.tap30.passenger.feature.ride.tip

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import datastate.DataState
import datastate.ErrorState
import app.resource.Failure
import app.paging.IdleState
import app.resource.Success
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ride.R
import app.ride.ui3.RideViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.feature.ride.databinding.ScreenInridetipBinding
import tipping.InRideTipViewModel
import app.android.ext.makeLongToast
import taxi.tap30.passenger.extension.viewBound
import core.ui.extension.gone
import core.ui.extension.visible

class InRideTipScreen : BaseBottomSheetDialogFragment(R.layout.screen_inridetip) {

    /**
     * Stays 0 until tipping info has loaded.
     */
    private var convertedTipAmount: Long = 0

    private val rideViewModel: RideViewModel by activityViewModel()

    /**
     * Throws if the ride id argument is missing; create always supplies it.
     */
    private val rideIdLazy = lazy {
        RideId(requireArguments().getString(KEY_RIDEID)!!)
    }

    private val viewBinding: ScreenInridetipBinding by viewBound { ScreenInridetipBinding.bind(it) }

    /**
     * Lazy, so the ride id is read from arguments only when the view model is first used.
     */
    private val tipCreditViewModelLazy = viewModel<TipCreditViewModel> {
        parametersOf(rideId)
    }

    private val tipViewModelLazy = viewModel<InRideTipViewModel> {
        parametersOf(rideId)
    }

    private val tipAmountLazy = lazy {
        arguments?.getString(TIP_AMOUNT)
    }

    private var tipPresenter: InRideTipPresenter?=null

    override fun onDestroyView() {
        tipPresenter?.onDestroyView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tipReject.setOnClickListener { dismiss() }
        tipPresenter = InRideTipPresenter(requireContext(),
            tip_amount = tipAmount,
            tip_credit_error_text = viewBinding.tipCreditErrorText,
            tip_credit_increase_amount = viewBinding.tipCreditInCreaseAmount,
            desired_tip_layout = viewBinding.desiredTipLayout,
            editTextCurrency = viewBinding.editTextCurrency,
            tip_textinputlayout = viewBinding.tipTextinputlayout,
            tip_edittext = viewBinding.tipEdittext,
            resources = resources,
            tipViewModel = tipViewModel,
            tipCreditViewModel = tipCreditViewModel,
            tip_submit = viewBinding.tipSubmit,
            isRideDetail = true,
            { _: PaymentTransaction?, tip: Tip ->
                dismiss()
            }
        )

        tipPresenter?.onViewCreated(viewLifecycleOwner)
        viewBinding.tipCancelButton.setOnClickListener {
            tipViewModel.cancelTip()
        }
        tipViewModel.cancelTipSingleLiveEvent.observe(this) {
            when (it) {
                is Success -> {
                    viewBinding.tipCancelProgressBar.gone()
                    viewBinding.tipCancelButton.visible()


                    dialog?.dismiss()

                }
                is IdleState -> {
                    // Idle is treated as a cancel in progress: the spinner replaces the button
                    // until success or failure.
                    viewBinding.tipCancelProgressBar.visible()
                    viewBinding.tipCancelButton.gone()
                }
                is Failure -> {
                    viewBinding.tipCancelProgressBar.gone()
                    viewBinding.tipCancelButton.visible()

                    // The toast is shown only while the fragment is attached and the failure
                    // carries a title.
                    context?.let { context ->
                        it.title?.let {
                            makeLongToast(it, context)
                        }
                    }

                }
                ErrorState -> {
                }
            }
        }
        // Throws if there is no current ride status; the passenger share read here is the amount
        // later converted in updateTipAmount.
        val actualPayment = rideViewModel.currentRideStatus!!.passengerShare
        // Credit is refreshed and shown only for non-cash rides; cash rides skip both the request
        // and the credit progress updates.
        val notCash = rideViewModel.currentRideStatus?.paymentMethod != PaymentMethod.Cash
        if (notCash)
            tipCreditViewModel.requestCreditUpdate()
        subscribe(tipCreditViewModel) { state ->

            if (notCash)
                updateCreditState(state.credit, state.tippingInfo)

            if (state.tippingInfo is Success) {
                val tippingInfo = tipCreditViewModel.currentState.tippingInfo.data!!
                updateTipAmount(actualPayment, tippingInfo)

                viewBinding.tipDescriptionText.text = getString(R.string.tip_description_credit)
                tipPresenter?.updateTipData(tippingInfo)
                // The cancel button appears only when a tip amount is already set for this ride.
                viewBinding.tipCancelButton.isVisible = tippingInfo.tip.amount != null

            }


        }


    }


    private fun updateCreditState(
        credit: DataState<CreditInfo>, tippingInfo: DataState<TippingInfo>
    ) {
        // The credit spinner is updated only after tipping info has loaded, so it stays unchanged
        // until then.
        if (tippingInfo is Success) {

            when (credit) {
                is Success -> {
                    viewBinding.tipCreditProgressBar.gone()
                }
                IdleState -> {
                    viewBinding.tipCreditProgressBar.visible()

                }
                is Failure -> {

                }
                ErrorState -> {

                }
            }
        }
    }


    // Converts the passenger share into the tipping currency.
    private fun updateTipAmount(passengerShare: Long, tippingInfo: TippingInfo) {
        // Any fraction is dropped: a share of 12345 at rate 0.1 gives 1234.5, stored as 1234.
        convertedTipAmount =
            (passengerShare * tippingInfo.currency.currencyExchangeRate).toLong()

    }

    private val rideId by rideIdLazy

    private val tipAmount by tipAmountLazy


    private val tipCreditViewModel by tipCreditViewModelLazy
    private val tipViewModel by tipViewModelLazy

    companion object {

        private const val KEY_RIDEID = "GallaRoTipRideIdKey"
        private const val TIP_AMOUNT = "tipamount"

        /**
         * Creates an [InRideTipScreen] for the given [rideId], optionally
         * pre-filled with the given tip [amount].
         */
        fun create(rideId: RideId, amount: String? = null) =
            InRideTipScreen().apply {
                arguments = Bundle().apply {
                    putString(KEY_RIDEID, rideId.id)
                    // The key is stored only for a non-null amount, so reading it back yields null
                    // when none was given.
                    amount?.let {
                        putString(TIP_AMOUNT, it)
                    }
                }
            }

    }

}
