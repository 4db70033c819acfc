/*
 * A dialog shows a phone number, formatted by the imported formatter, with a confirm button and a
 * cancel button. newInstance stores the number in the fragment arguments, onCreate reads it back,
 * and onCreateView puts it into the title text. The caller must register a callback through
 * setOnPositiveButtonClicked before the user taps confirm, because the lateinit listener is
 * invoked then. Both buttons dismiss the dialog.
 */
package taxi.tap30.passenger.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import app.view.util.PersianDigits as PhoneNumberFormatter

import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.R

class AnonymousCallTutorialDialog : DialogFragment() {

    private lateinit var phoneNumber: String

    private lateinit var clickListener: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth)
        // The !! throws when the arguments or the key are absent, so this dialog must be created
        // through newInstance.
        phoneNumber = arguments?.getString(ARG_PHONE_NUMBER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_anonymous_call_tutorial, container, false)
        view.findViewById<TextView>(R.id.phone_bundle_title)?.text =
            PhoneNumberFormatter.persianizePhoneNumber(phoneNumber)
        // Both buttons must exist in the inflated layout, or the !! throws here.
        val positiveButton: PrimaryButton = view.findViewById<PrimaryButton>(R.id.positiveButton)!!
        val negativeButton: SecondaryButton = view.findViewById<SecondaryButton>(R.id.negativeButton)!!
        positiveButton.setOnClickListener(::handlePositiveClick)
        negativeButton.setOnClickListener(::handleNegativeClick)
        return view
    }

    fun setOnPositiveButtonClicked(func: () -> Unit) {
        this@AnonymousCallTutorialDialog.clickListener = func
    }

    private fun handlePositiveClick(view: View) {
        // The callback runs before the dialog is dismissed.
        clickListener.invoke()
        dialog?.dismiss()
    }

    private fun handleNegativeClick(view: View) {
        dialog?.dismiss()
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        /**
         * Create new instance of [AnonymousCallTutorialDialog].
         * @param phoneNumber [String] phone number to show
         * @return [AnonymousCallTutorialDialog] object.
         */
        fun newInstance(phoneNumber: String) = AnonymousCallTutorialDialog().apply {
            // Storing the number in the arguments lets the fragment manager restore it when it
            // recreates the fragment.
            arguments = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phoneNumber)
            }
        }
    }
}
