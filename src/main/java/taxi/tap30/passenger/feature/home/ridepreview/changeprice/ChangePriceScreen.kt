package taxi.tap30.passenger.feature.home.ridepreview.changeprice

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import app.changeprice.navigation.ChangePriceScreenArgs
import ui.safeclick.setSafeOnClickListener
import digits.toPersianDigits
import home.R
import layoutdirection.isRtl
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.ScreenChangepriceBinding

class ChangePriceScreen :
    BaseBottomSheetDialogFragment(R.layout.screen_changeprice) {

    private val priceChange by navArgs<ChangePriceScreenArgs>()

    private val viewBinding by viewBound(ScreenChangepriceBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Swallows back presses so the user has to accept or reject the new price.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = true
        }

        viewBinding.changePriceOldPriceText.text = priceChange.oldPassengerShare.toPersianDigits(true)
        viewBinding.changePriceNewPriceText.text = priceChange.newPassengerShare.toPersianDigits(true)
        viewBinding.changePriceNewPriceCurrencyText.text = priceChange.currency
        viewBinding.changePriceOldPriceCurrencyText.text = priceChange.currency
        viewBinding.changePriceOldPriceText.apply {
            // The OR keeps the paint flags already set and only adds strike-through, marking the
            // old price as replaced.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The arrow points in reading direction: left under right-to-left layouts, right
        // otherwise.
        viewBinding.changePriceArrowIcon.setImageResource(
            if (isRtl) {
                R.drawable.ic_arrow_left
            } else {
                R.drawable.ic_arrow_right
            },
        )

        // Accept and reject report under the same request key, and the Boolean tells the caller
        // which one was chosen.
        viewBinding.changePriceAcceptButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(true))
            dialog?.dismiss()
        }

        viewBinding.changePriceRejectButton.setSafeOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(false))
            dialog?.dismiss()
        }
    }
}
