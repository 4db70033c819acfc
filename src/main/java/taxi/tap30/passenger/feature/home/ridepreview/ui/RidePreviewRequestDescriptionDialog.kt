package taxi.tap30.passenger.feature.home.ridepreview.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.navArgs
import requestdescription.RequestDescriptionViewModel
import rideoptions.RequestDescriptionOption
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.datastore.RidePreviewRequestDescription
import taxi.tap30.passenger.feature.ridepreview.R
import taxi.tap30.passenger.feature.ridepreview.databinding.RidePreviewRequestDescriptionBinding
import taxi.tap30.passenger.extension.viewBound

@Deprecated(message = "Deprecated feature.(clean-up backlog)")
class RidePreviewRequestDescriptionDialog :
    BaseBottomSheetDialogFragment(R.layout.ride_preview_request_description) {

    val viewModel: RequestDescriptionViewModel by navArgs()
    val requestDescription: RidePreviewRequestDescription by lazy { viewModel.requestDescription }
    val viewBinding by viewBound(RidePreviewRequestDescriptionBinding::bind)

    companion object {
        data class RequestOptionsResult(val option: RequestDescriptionOption)

        object Dismissed
    }

    /**
     * Trimmed input, or null when the field is empty or holds only whitespace, so "  ab " yields
     * "ab" and "   " yields null.
     */
    fun getRequestDescriptionText() =
        viewBinding.requestDescriptionTextInput.text?.trim()?.toString()
            ?.takeIf { it.isNotBlank() }

    fun refreshState() {
        val description = getRequestDescriptionText()

        // Submitting needs at least two non-blank characters.
        viewBinding.requestDescriptionSubmitButton.isEnabled = description?.length?.takeIf { it >= 2 } != null
        // The hint lives in exactly one place: on the input layout once text is typed, and on the
        // field itself while it is empty.
        viewBinding.requestDescriptionInputLayout.hint =
            if (viewBinding.requestDescriptionTextInput.text?.isNotEmpty() == true) requestDescription.hint else null
        viewBinding.requestDescriptionTextInput.hint =
            if (viewBinding.requestDescriptionTextInput.text?.isNotEmpty() == true) null else requestDescription.hint
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.requestDescriptionTitleText.text = requestDescription.title
        viewBinding.requestDescriptionDescription.text = requestDescription.description
        viewBinding.requestDescriptionTextInput.hint = requestDescription.hint
        viewBinding.requestDescriptionSubmitButton.text = viewModel.requestButtonTitle
        // Runs once before the watcher is attached, so the button and hints match whatever text
        // the field already holds.
        refreshState()

        viewBinding.requestDescriptionTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                refreshState()
            }
        })
        // The option carries the trimmed text. The button is enabled only at two or more
        // characters, so the text is non-null when clicked.
        viewBinding.requestDescriptionSubmitButton.setOnClickListener {
            dismiss()
            setResult(
                Dismissed, RequestOptionsResult(
                    RequestDescriptionOption(getRequestDescriptionText(), null)
                )
            )
        }
    }
}
