/*
 * Lets the user write the text of a support ticket and submit it through SendTicketViewModel.
 * Navigation arguments supply the title, an optional date and the question and ride ids. The send
 * button is enabled only while the text field holds non-blank text. Submitting builds a NewTicket
 * from those ids and the typed text. The sending state then drives a loading overlay, an error
 * snackbar or navigation to the ticket messages screen. Keyboard and touch handling keep the field
 * usable inside its scroll view, and onDestroyView and dispose release the keyboard, snackbar and
 * button.
 */
package taxi.tap30.passenger.feature.ticketing.send

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.SendTicketArgs
import ui.safeclick.setSafeOnClickListener
import databinding.ScreenSendticketBinding
import taxi.tap30.passenger.extension.viewBound
import keyboard.KeyboardHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.NewTicket

@Deprecated(message = "Deprecated, replaced with Web View.(clean-up backlog)")
class SendTicketScreen : BaseFragment() {
    override val layoutId = R.layout.screen_sendticket
    val viewBinding by viewBound { ScreenSendticketBinding.bind(it) }
    val navArgs by navArgs<SendTicketArgs>()
    val viewModel: SendTicketViewModel by viewModel()
    private var errorSnackBar: TopErrorSnackBar? = null
    /**
     * Created with the fragment and released in dispose.
     */
    private val keyboardHelper = KeyboardHelper()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.smartbuttonSendticket.setSafeOnClickListener(::onSendClicked)
        val binding = viewBinding
        binding.edtittextSendticket.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text containing only spaces counts as blank, so "  " disables the button while "
                // a" enables it.
                if (!binding.edtittextSendticket.text.toString().isBlank())
                    binding.smartbuttonSendticket.enableMode(binding.smartbuttonSendticket.buttonBackground)
                else
                    binding.smartbuttonSendticket.disableMode()
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.textviewSendticketTitle.setText(navArgs.title)
        // Without a date the date line is hidden, not left empty; with one it is formatted into
        // the sendticket_date string.
        if (navArgs.date != null) {
            binding.textviewSendticketDate.text =
                binding.textviewSendticketDate.context.getString(R.string.sendticket_date, navArgs.date)
        } else binding.textviewSendticketDate.visibility = View.GONE
        binding.fancytoolbarSendticket.setNavigationOnClickListener(::onBackClicked)
        // The cast assumes the view's context is an Activity; any other context would throw a
        // ClassCastException.
        keyboardHelper.listenToKeyBoard(
            binding.scrollviewSendticket, view.context as Activity,
            object : KeyboardHelper.Listener {
                override fun isKeyBoardOpen(keyboardIsOpen: Boolean) {
                    if (keyboardIsOpen) {
                        // Posting defers the scroll until the pending layout pass runs, so it
                        // reaches the bottom of the resized content.
                        binding.scrollviewSendticket.post { binding.scrollviewSendticket.fullScroll(View.FOCUS_DOWN) }
                    }
                }
            })
        viewModel.observe(this, ::onSendStateChanged)
        installEditTouchListener()
    }

    private fun onSendClicked(view: View) {
        submitTicket()
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onSendStateChanged(state: SendTicketViewModel.State) {
        // Success and Failure both hide the overlay that Loading showed; Idle leaves the screen
        // unchanged.
        when (state.sendingTicketState) {
            is Success -> {
                hideLoading()
                navigateToTicketMessages()
            }
            is Failure -> {
                hideLoading()
                // A failure with no title falls back to the generic unknown-server-error string.
                val title = (state.sendingTicketState as Failure).title
                    ?: getString(R.string.error_parser_server_unknown_error)
                showErrorSnackBar(title)
            }
            Loading -> {
                showLoading()
            }
            Idle -> {
            }
        }
    }

    private fun showErrorSnackBar(errorText: String) {
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(viewBinding.layoutSendticketRoot, errorText, false)
        errorSnackBar?.show()
    }

    private fun hideLoading() {
        viewBinding.layoutProgress.visibility = View.GONE
    }

    private fun showLoading() {
        viewBinding.layoutProgress.visibility = View.VISIBLE
    }

    private fun navigateToTicketMessages() {
        // Follows the openTicketMessagesScreenPopAll action, so the screen is left only after a
        // successful send.
        findNavController().navigate(
            directions = SendTicketDirections.openTicketMessagesScreenPopAll()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the keyboard and drops any visible snackbar so neither outlives this fragment's
        // view.
        hideKeyboard()
        errorSnackBar?.dismiss()
    }

    override fun dispose() {
        // Releases the send button and the keyboard listener before the base class's own disposal.
        viewBinding.smartbuttonSendticket.dispose()
        keyboardHelper.dispose()
        super.dispose()
    }

    // While the field has focus, keeps the parent scroll view from taking its touch events.
    fun installEditTouchListener() {
        viewBinding.edtittextSendticket.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // While the field is unfocused the listener does nothing and returns false, so the
                // parent may intercept touches as usual.
                if (viewBinding.edtittextSendticket.hasFocus()) {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    // For a scroll action, interception is re-allowed and the event is consumed;
                    // every other action returns false so the field still handles it.
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            return true
                        }
                    }
                }
                return false
            }
        })
    }

    fun submitTicket() {
        // The text is sent exactly as typed, including any leading or trailing spaces.
        viewModel.createTicket(
            NewTicket(
                navArgs.questionId,
                navArgs.rideId,
                viewBinding.edtittextSendticket.text.toString()
            )
        )
    }
}
