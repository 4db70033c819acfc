/*
 * Shows a bottom sheet whose Compose content is a TacDialog built from the text, url and version
 * navigation arguments. The arguments are parsed lazily on first read, and dismiss is handed to
 * TacDialog so the content can close the sheet.
 */
package taxi.tap30.passenger.feature.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import composeview.pureComposeProvider
import splash.TacDialogFragmentArgs
import tacdialog.TacDialog
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

class TacDialogFragment : BaseBottomSheetDialogFragment(0) {

    private val tacViewModel: TacDialogFragmentArgs by NavArgsLazy(
        TacDialogFragmentArgs::class,
        TacDialogArguments(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off back-press and outside-touch cancellation, so closing goes through the dismiss
        // callback.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = pureComposeProvider {
        TacDialog(
            tacViewModel.text,
            tacViewModel.url,
            tacViewModel.version,
            ::dismiss
        )
    }
}
