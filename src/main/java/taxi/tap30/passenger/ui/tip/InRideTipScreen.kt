package taxi.tap30.passenger.ui.tip

import android.os.Bundle
import android.view.View
import app.android.ext.makeLongToast
import taxi.tap30.passenger.extension.viewBound
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.ui3.RideViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentTransaction
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.databinding.ScreenInridetipBinding
import app.tip2.TipStatusViewModel
import core.ui.extension.gone
import core.ui.extension.visible

@Deprecated("Deprecated.(Clean-up backlog)")
class InRideTipScreen : BaseBottomSheetDialogFragment(R.layout.screen_inridetip) {

    private var tipController: TipInputView? = null

    override fun onDestroyView() {
        // The controller is released before the base class tears down the view.
        tipController?.onDestroyView()
        super.onDestroyView()
    }

    /**
     * View bindings
     */
    private val viewBinding by viewBound(ScreenInridetipBinding::bind)

    /**
     * View models
     */
    private val tipViewModel: TipViewModel by viewModel {
        parametersOf(rideId)
    }

    private val cancelTipViewModel: TipStatusViewModel by viewModel {
        parametersOf(rideId)
    }

    private val rideStatusModel: RideViewModel by activityViewModel()

    /**
     * Inputs
     */
    private val tipAmountArgument: String? by lazy {
        // Null when the screen was created without a tip amount.
        arguments?.getString("tipamount")
    }

    private val rideId by lazy {
        // Throws if the ride id argument is missing. create always sets it under this key.
        RideId(requireArguments().getString("GallaRoTipRideIdKey")!!)
    }

    private var convertedTipAmount: Long = 0L
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tipReject.setOnClickListener {
            dismiss()
        }
        val onSubmit: (PaymentTransaction, Tip) -> Unit = { _, _ ->
            dismiss()
        }
        tipController = TipInputView(
            context = requireContext(),
            tipAmountArgument = tipAmountArgument,
            errorText = viewBinding.tipCreditErrorText,
            tipCreditInCreaseAmount = viewBinding.tipCreditInCreaseAmount,
            tipInputLayout = viewBinding.desiredTipLayout,
            currencyText = viewBinding.editTextCurrency,
            tipTextinputLayout = viewBinding.tipTextinputlayout,
            tipEditText = viewBinding.tipEdittext,
            resources = resources,
            cancelTipViewModel = cancelTipViewModel,
            tipViewModel = tipViewModel,
            submitButton = viewBinding.tipSubmit,
            showCancelTip = true,
            onSubmit = onSubmit
        )
        tipController?.onViewCreated(viewLifecycleOwner)

        viewBinding.tipCancelButton.setOnClickListener {
            cancelTipViewModel.cancelTip()
        }

        cancelTipViewModel.cancelTipSingleLiveEvent.observe(this) { cancelTip ->
            when (cancelTip) {
                is Success<*> -> {
                    viewBinding.tipCancelProgressBar.gone()
                    viewBinding.tipCancelButton.visible()
                    this.dialog?.dismiss()
                }

                is Loading -> {
                    viewBinding.tipCancelProgressBar.visible()
                    viewBinding.tipCancelButton.gone()
                }

                is Failure -> {
                    viewBinding.tipCancelProgressBar.gone()
                    viewBinding.tipCancelButton.visible()
                    // A failure toast is shown only while the fragment has a context and the
                    // failure has a title.
                    context?.let { cxt ->
                        cancelTip.title?.let { message ->
                            message.makeLongToast(cxt)
                        }
                    }
                }

                Idle -> {
                }
            }
        }

        // Throws if there is no current ride status when the view is created. The share is read
        // once and is not refreshed by later state changes.
        val passengerShare = rideStatusModel.currentRideStatus!!.passengerShare
        val isCash = rideStatusModel.currentRideStatus?.paymentMethod == PaymentMethod.Cash
        // Credit is requested only for non-cash rides, and only those rides update the credit
        // progress.
        if (!isCash)
        {
            tipViewModel.requestCreditUpdate()
        }
        subscribe(tipViewModel) { state ->
            if (!isCash)
            {
                updateCreditProgress(state.credit, state.tippingInfo)
            }

            if (state.tippingInfo is Success) {
                // Reads the view model's current state, not the emitted state. This relies on a
                // Success tipping info always carrying non-null data.
                val tipInfo = tipViewModel.currentState.tippingInfo.data!!
                updateTipAmount(passengerShare, tipInfo)
                viewBinding.tipDescriptionText.text = getString(R.string.tip_description_credit)
                tipController?.updateTipData(tipInfo)
                // The cancel button is shown only when the ride already has a tip amount.
                viewBinding.tipCancelButton.visibility = if (tipInfo.tip.amount == null) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Converts the passenger share with the tipping currency's exchange rate.
     */
    private fun updateTipAmount(passengerShare: Long, tippingInfo: TippingInfo) {
        // Truncates toward zero after scaling. For example, a share of 50000 at a rate of 0.1
        // gives 5000, and a product of 4999.9 gives 4999.
        convertedTipAmount = ((passengerShare.toDouble() * tippingInfo.currency.currencyExchangeRate)).toLong()
    }

    /**
     * The progress bar changes only once tipping info has loaded. A failed credit load leaves it
     * as it was.
     */
    private fun updateCreditProgress(credit: Resource<CreditInfo>, tippingInfo: Resource<TippingInfo>) {
        if (tippingInfo is Success<*>) {
            if (credit is Success<*>) {
                viewBinding.tipCreditProgressBar.gone()
            } else if (credit == Loading) {
                viewBinding.tipCreditProgressBar.visible()
            }
        }
    }

    companion object
    {
        fun create(
            rideId: RideId,
            tipAmount: String? = null,
        ): InRideTipScreen {
            return InRideTipScreen().apply {
                arguments = Bundle().apply {
                    // This key must match the one read by rideId.
                    putString("GallaRoTipRideIdKey", rideId.id)
                    if (tipAmount != null) {
                        putString("tipamount", tipAmount)
                    }
                }
            }
        }
    }
}
