/*
 * Bottom sheet that asks for a title for a ride history shortcut. A text watcher ties the submit
 * button to whether the field holds non-blank text. A submit click hands the title back through
 * setResult and then closes the sheet.
 */
package taxi.tap30.passenger.feature.history.shortcut

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.android.ext.viewBound
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.databinding.ScreenAddRideHistoryShortcutBinding
import ui.safeclick.setSafeOnClickListener

class AddRideHistoryShortcutScreen : BaseBottomSheetDialogFragment(R.layout.screen_add_ride_history_shortcut) {
    private val binding: ScreenAddRideHistoryShortcutBinding by viewBound(ScreenAddRideHistoryShortcutBinding::bind)

    companion object {
        object Cancelled

        data class RideHistoryShortcutResult(val title: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rideHistoryShortcut.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs after every edit, so a null, empty or whitespace-only field passes false to
                // isEnable.
                binding.rideHistoryShortcutSubmit.isEnable(p0.isNullOrBlank().not())
            }
        })

        binding.rideHistoryShortcutSubmit.setSafeOnClickListener {
            // An empty field stops the chain here, so no result is set and the sheet stays open.
            // dismiss runs only after setResult, inside the also block.
            binding.rideHistoryShortcut.text?.takeIf { t -> t.isNotEmpty() }
                ?.toString()
                ?.also {
                    setResult(
                        Cancelled,
                        RideHistoryShortcutResult(it)
                    )
                    dismiss()
                }
        }
    }
}
