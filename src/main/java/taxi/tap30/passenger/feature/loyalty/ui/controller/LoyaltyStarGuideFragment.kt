/*
 * Shows the loyalty star guide as a bottom sheet that opens fully expanded with a transparent
 * sheet theme. The seasons come from the navigation arguments and go straight into a Compose
 * guide, which pureComposeProvider hosts along with a lambda that returns this fragment's nav
 * controller.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import designsystem.pureComposeProvider
import loyalty.R
import loyaltyargs.LoyaltyStarGuideFragmentArgs
import loyaltystarguide.LoyaltyStarGuideComposable

class LoyaltyStarGuideFragment : BottomSheetDialogFragment() {
    /**
     * Despite its name, this holds the navigation arguments, which are resolved lazily the first
     * time seasons is read during composition.
     */
    private val viewModel by navArgs<LoyaltyStarGuideFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run in onCreate, before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens the sheet fully instead of at its collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return pureComposeProvider(
            getNavController = { findNavController() }
        ) {
            LoyaltyStarGuideComposable(
                seasons = viewModel.seasons,
            )
        }
    }
}
