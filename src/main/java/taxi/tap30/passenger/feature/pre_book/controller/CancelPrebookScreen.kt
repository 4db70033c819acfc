/*
 * Asks the user to confirm cancelling a prebook whose id comes from the navigation arguments.
 * Confirming calls cancelPreBook on the activity-scoped view model. The screen then follows
 * cancelPreBookAction to drive button state, and closes itself once that action succeeds. Tapping
 * the background or the cancel button only pops the back stack.
 */
package taxi.tap30.passenger.feature.pre_book.controller

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import prebookargs.CancelPrebookScreenArgs
import prebookbinding.ScreenCancelPrebookBinding
import app.resource.Loading
import app.resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.R
import taxi.tap30.passenger.feature.prebook.ui.PrebookViewModel

@Deprecated("Deprecated feature.(clean-up backlog)")
class CancelPrebookScreen : BaseFragment() {

    /**
     * The id is read lazily, at the first confirm tap.
     */
    private val prebookId: String by lazy { args.id }
    private val viewModel: PrebookViewModel by activityViewModel()
    val args: CancelPrebookScreenArgs by navArgs()

    override fun getLayoutId(): Int = R.layout.screen_cancel_prebook

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = ScreenCancelPrebookBinding.bind(view)
        binding.cancelPrebookBackgroundView.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ButtonConfirm.setOnClickListener {
            viewModel.cancelPreBook(prebookId)
        }
        binding.ButtonCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        // The observer is tied to the view lifecycle, and null values are ignored.
        viewModel.cancelPreBookAction.observe(viewLifecycleOwner) {
            if (it != null) {
                // While the action is Loading, the confirm button shows its loading state and the
                // cancel button is disabled. Any other value clears the loading state and
                // re-enables the cancel button.
                binding.ButtonConfirm.showLoading(it is Loading)
                binding.ButtonCancel.isEnabled = it !is Loading
                // Only Success closes the screen. Any other result leaves it open so the user can
                // try again or back out.
                when (it) {
                    is Success -> {
                        findNavController().popBackStack()
                    }
                    else -> {}
                }
            }
        }
    }
}
