/*
 * Bottom sheet that fills its title and description from the navigation arguments and closes
 * itself when the submit button is tapped; it keeps no other state.
 */
package taxi.tap30.passenger.feature.officialprice

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import k60.OfficialPriceArgs
import m10.R
import n10.OfficialPriceBinding
import ui.safeclick.setSafeOnClickListener
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound

class OfficialPriceDialog : BaseBottomSheetDialogFragment(R.layout.dialog_official_price) {

    private val args by NavArgsLazy(OfficialPriceArgs::class) {
        // The arguments are parsed on first access in onViewCreated, so a sheet opened without a
        // bundle fails there with this exception.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val viewBinding by viewBound(OfficialPriceBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.titleTextView.text = args.title
        viewBinding.descriptionTextView.text = args.description

        viewBinding.submitButton.setSafeOnClickListener {
            dialog?.dismiss()
        }
    }
}
