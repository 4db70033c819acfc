/*
 * Bottom sheet that shows a request description prompt taken from its navigation arguments, lets
 * the user type a description, and hands it back as a RequestOption result. onViewCreated fills
 * the title, description, hint and button label, then calls updateSubmitState once and again after
 * every text change. The submit button dismisses the sheet and sets a result under the
 * RequestOptionsRequest key with the trimmed text.
 */
package taxi.tap30.passenger.feature.home.ridepreview.requestoptions

import android.os.Bundle
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.navArgs
import home.R
import ridepreview.ui.RequestOption
import requestdescriptionargs.RidePreviewRequestDescriptionDialogArgs
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.databinding.RidePreviewRequestDescriptionBinding

class RidePreviewRequestDescriptionDialog :
    BaseBottomSheetDialogFragment(R.layout.ride_preview_request_description) {

    /**
     * Holds the navigation arguments; requestDescription and requestButtonTitle are both read from
     * them.
     */
    private val viewModel by navArgs<RidePreviewRequestDescriptionDialogArgs>()

    /**
     * Read once, on first use in onViewCreated, and reused by every later updateSubmitState call.
     */
    private val requestDescription by lazy {
        viewModel.requestDescription
    }

    private val viewBinding by viewBound(RidePreviewRequestDescriptionBinding::bind)

    /**
     * Length is checked on the trimmed text, so " a " stays disabled while " ab " enables the
     * button.
     */
    private fun updateSubmitState() {
        // A description needs at least two characters to be submitted.
        viewBinding.requestDescriptionSubmitButton.isEnabled = descriptionText?.let { text -> text.length >= 2 } ?: false
        // Once typing starts, the hint moves to the input layout. While the field is empty, the
        // layout hint is cleared and the field shows it instead, so it never appears twice.
        viewBinding.requestDescriptionInputLayout.hint = viewBinding.requestDescriptionTextInput.text?.takeUnless { editable2 -> editable2.isEmpty() }?.let { requestDescription.hint } ?: null
        viewBinding.requestDescriptionTextInput.hint = if (viewBinding.requestDescriptionTextInput.text.isNullOrEmpty()) requestDescription.hint else null
    }

    /**
     * Trimmed input, or null when the field is empty or only whitespace, so "  ab " gives "ab" and
     * "   " gives null.
     */
    private val descriptionText
        get() = viewBinding.requestDescriptionTextInput.text?.trim()?.toString()?.takeIf { txt -> txt.isNotBlank() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.requestDescriptionTitleText.text = requestDescription.title
        viewBinding.requestDescriptionDescription.text = requestDescription.description
        viewBinding.requestDescriptionTextInput.hint = requestDescription.hint
        viewBinding.requestDescriptionSubmitButton.text = viewModel.requestButtonTitle

        // Runs once before any text change so the button and hints match the field's initial text.
        updateSubmitState()

        viewBinding.requestDescriptionTextInput.addTextChangedListener(
            afterTextChanged = {
                updateSubmitState()
            },
        )

        viewBinding.requestDescriptionSubmitButton.setOnClickListener {
            dismiss()

            // The button is enabled only at two or more trimmed characters, so the text passed
            // here is non-null when clicked.
            setResult(
                Companion.RequestOptionsRequest,
                Companion.RequestOptionsResult(
                    option =
                        RequestOption(
                            descriptionText,
                            null,
                        ),
                ),
            )
        }
    }

    /**
     * Callers match results by the RequestOptionsRequest key and read the option from
     * RequestOptionsResult.
     */
    companion object {
        object RequestOptionsRequest

        data class RequestOptionsResult(val option: RequestOption)
    }
}
