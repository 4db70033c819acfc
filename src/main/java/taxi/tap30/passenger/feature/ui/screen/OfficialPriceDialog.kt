/*
 * Shows a bottom sheet whose title and description come from the navigation arguments, and closes
 * it when the submit button is pressed.
 */
package taxi.tap30.passenger.feature.ui.screen

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.android.ext.viewBound
import databinding.DialogOfficialPriceBinding
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.feature.findingdriver.R
import ui.safeclick.setSafeOnClickListener
import app.bottomsheet.guide.GetBottomSheetTextGuideUseCase

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class OfficialPriceDialog : BaseBottomSheetDialogFragment(R.layout.dialog_official_price) {

    /**
     * Read lazily from the fragment's arguments by navArgs, so it is first touched in
     * onViewCreated, once the arguments are set.
     */
    private val args: GetBottomSheetTextGuideUseCase by navArgs()

    private val viewBinding by viewBound(DialogOfficialPriceBinding::bind)

    /**
     * The clicked view is not used; if no dialog is attached, dialog is null and the call does
     * nothing.
     */
    private fun dismissOnSubmit(view: View) {
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.titleTextView.text = args.title
        viewBinding.descriptionTextView.text = args.description
        viewBinding.submitButton.setSafeOnClickListener(::dismissOnSubmit)
    }
}
