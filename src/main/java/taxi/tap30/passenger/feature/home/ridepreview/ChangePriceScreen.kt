package taxi.tap30.passenger.feature.home.ridepreview

import CVA.addCallback
import HWN.XTU_2
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import digits.DigitUtils
import app.changeprice.navigation.ChangePriceScreenArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.R
import ui.LayoutUtils
import taxi.sollafen.passenger.feature.directdebit.isEnabled

class ChangePriceScreen : BaseBottomSheetDialogFragment(R.layout.screen_changeprice) {

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    /**
     * Fails with IllegalStateException when the fragment has no arguments, since every view below
     * reads from args.
     */
    private val args: ChangePriceScreenArgs by XTU_2(ChangePriceScreenArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! throws if the fragment is not attached. The callback is registered with this
        // fragment as owner.
        activity!!.onBackPressedDispatcher.addCallback(this) { /* Blocks the back press event */ isEnabled = true }

        view.findViewById<TextView>(R.id.changePriceOldPrice).text =
            DigitUtils.toPersianDigits(args.oldPassengerShare, true)
        view.findViewById<TextView>(R.id.changePriceNewPrice).text =
            DigitUtils.toPersianDigits(args.newPassengerShare, true)
        view.findViewById<TextView>(R.id.changePriceNewPriceCurrency).text = args.currency
        view.findViewById<TextView>(R.id.changePriceOldPriceCurrency).text = args.currency
        // Strike-through is ORed into the existing flags so other paint flags on the old price
        // stay set.
        view.findViewById<TextView>(R.id.changePriceOldPrice).paintFlags =
            view.findViewById<TextView>(R.id.changePriceOldPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // Arrow image is mirrored for right-to-left layouts.
        view.findViewById<ImageView>(R.id.changePriceArrow).setImageResource(
            if (LayoutUtils.isRtl()) R.drawable.ic_arrow_left else R.drawable.ic_arrow_right
        )
        // Both buttons post a result under the same request key before dismissing; true means the
        // new price was accepted.
        view.findViewById<PrimaryButton>(R.id.changePriceAccept).setOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(true))
            dialog?.dismiss()
        }
        view.findViewById<SecondaryButton>(R.id.changePriceReject).setOnClickListener {
            setResult(ChangePriceRequest, ChangePriceResult(false))
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
