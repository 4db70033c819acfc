package taxi.tap30.passenger.safety.ui.safetynewmessage

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.safety4.SafetyChatUnreadMessageComposable
import app.theme2.pureComposeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import taxi.tap30.passenger.safety.R

class SafetyChatUnreadMessageFragment : BottomSheetDialogFragment() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Transparent theme leaves the sheet's visible background to the Compose content.
		setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
		// Back press and outside taps do not dismiss; the sheet closes only from its content.
		isCancelable = false
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		// Opens fully expanded instead of stopping at the collapsed peek height.
		dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
		return dialog
	}

	/**
	 * Compose navigation uses the enclosing NavHostFragment's controller.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = pureComposeProvider(
		navController = { NavHostFragment.findNavController(this@SafetyChatUnreadMessageFragment) }
	) {
		SafetyChatUnreadMessageComposable()
	}
}
