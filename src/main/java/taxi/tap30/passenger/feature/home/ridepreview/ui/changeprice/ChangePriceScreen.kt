package taxi.tap30.passenger.feature.home.ridepreview.ui.changeprice

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import ridepreview.binding.ChangePriceBinding
import app.android.ext.toPersianDigits
import taxi.tap30.passenger.extension.viewBound
import app.datetime.format.isRtl
import app.changeprice.navigation.ChangePriceScreenArgs
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.feature.ridepreview.R

@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
class ChangePriceScreen : BaseBottomSheetDialogFragment(R.layout.screen_changeprice) {
    private val navArgs by navArgs<ChangePriceScreenArgs>()
    private val viewBinding by viewBound(ChangePriceBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consumes back presses so the dialog can only be closed through its buttons.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = true
        }
        viewBinding.changePriceOldPriceText.text = navArgs.oldPassengerShare.toPersianDigits(true)
        viewBinding.changePriceNewPriceText.text = navArgs.newPassengerShare.toPersianDigits(true)
        viewBinding.changePriceNewPriceCurrencyText.text = navArgs.currency
        viewBinding.changePriceOldPriceCurrencyText.text = navArgs.currency
        // OR keeps the existing paint flags and adds strike-through to the old price.
        viewBinding.changePriceOldPriceText.paintFlags =
            viewBinding.changePriceOldPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The arrow follows the reading direction: left in right-to-left locales, right otherwise.
        viewBinding.changePriceArrowIcon.setImageResource(
            if (isRtl) {
                R.drawable.ic_arrow_left
            } else {
                R.drawable.ic_arrow_right
            }
        )
        // Set the result before dismissing. Both buttons answer the same ChangePriceRequest key
        // and differ only in accepted.
        viewBinding.changePriceAcceptButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(accepted = true))
            dialog?.dismiss()
        }
        viewBinding.changePriceRejectButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(accepted = false))
            dialog?.dismiss()
        }
    }
}
