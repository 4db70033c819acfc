/*
 * Collects a first name, last name and email for sign-up, and enables the submit button only once
 * both names are non-blank. Submitting checks the email and passes the fields to SignUpViewModel.
 * Its register stream then drives the button's loading state, error toasts and, on success,
 * navigation to the splash destination. When the view model has a terms URL, a clickable span is
 * laid over the rules wording of the terms text. Listeners added in onViewCreated are removed in
 * onDestroyView, because the watcher lives as long as the fragment.
 */
package taxi.tap30.passenger.feature.auth.ui

import analytics.EventLogger
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import auth.R
import auth.getConfirmUserSignUpEvent
import org.koin.android.ext.android.inject
import signup.AuthService
import signup.SignUpViewModel
import state.UrgentPriceError
import state.UrgentPriceLoading
import state.UrgentPriceSuccess
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.feature.auth.databinding.ScreenSignupBinding
import utils.hideKeyboard
import taxi.tap30.passenger.extension.viewBound
import app.model.Email

internal class SignUpScreen : BaseFragment() {

    private val authService: AuthService by inject()

    /**
     * navGraphViewModels scopes the view model to the auth_nav_graph back stack entry, so other
     * screens in that graph share this instance and its state.
     */
    private val viewModel by navGraphViewModels<SignUpViewModel>(
        R.id
            .auth_nav_graph
    ) { authService }

    override fun getLayoutId() = R.layout.screen_signup

    val viewBinding by viewBound(ScreenSignupBinding::bind)
    /**
     * Read once in onCreate; null hides the terms text and skips the span.
     */
    private var tacUrl: String? = null

    override val applyTopMargin: Boolean = true

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The result depends only on the two name fields. For example, name "Ali" with last
            // name "   " makes isBlank true, so the button stays disabled. Edits to the email
            // field also run this check but cannot change its outcome.
            if (!viewBinding.signupNameEditText.text.toString().isBlank() &&
                !viewBinding.signupLastnameEditText.text.toString().isBlank()
            ) {
                viewBinding.signupSubmitButton.isEnable(true)
            } else {
                viewBinding.signupSubmitButton.isEnable(false)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The value is read once here, before the view exists, so later changes to tacUrl do not
        // reach this screen.
        tacUrl = viewModel.tacUrl?.value

        viewModel.register.observe(
            this,
            Observer { urgentPriceState ->
                urgentPriceState?.let {
                    // Loading clears any earlier email error. An Error with a null title only
                    // stops the loading and shows no toast.
                    when (it) {
                        is UrgentPriceLoading -> {
                            viewBinding.signupMailTextinputlayout.error = null
                            viewBinding.signupSubmitButton.showLoading(true)
                        }
                        is UrgentPriceError -> {
                            viewBinding.signupSubmitButton.showLoading(false)
                            it.title?.let {
                                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                            }
                        }
                        is UrgentPriceSuccess -> {
                            viewBinding.signupSubmitButton.showLoading(false)
                            findNavController().navigate(R.id.action_auth_to_splash)
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(viewBinding) {
            // The same textWatcher instance is added to the new views on every onViewCreated, so
            // it must be detached from the old ones here.
            signupMailEditText.removeTextChangedListener(textWatcher)
            signupNameEditText.removeTextChangedListener(textWatcher)
            signupLastnameEditText.removeTextChangedListener(textWatcher)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // The button starts disabled because the watcher runs only after the first edit.
        viewBinding.signupSubmitButton.isEnable(false)
        viewBinding.signupMailEditText.addTextChangedListener(textWatcher)
        viewBinding.signupNameEditText.addTextChangedListener(textWatcher)
        viewBinding.signupLastnameEditText.addTextChangedListener(textWatcher)
        viewBinding.signupSubmitButton.setOnClickListener {
            // The button submits with validation on, and the event is logged on every tap, even
            // when the email is rejected.
            submit(true)
            EventLogger.log(getConfirmUserSignUpEvent())
        }
        viewBinding.signupMailEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done on the keyboard submits without validation, so an invalid non-empty email
                // neither shows an error nor signs up.
                submit(false)
                true
            } else
                false
        }
        viewBinding.signupTacText.visibility = if (tacUrl == null) View.GONE else View.VISIBLE
        val url = tacUrl
        if (url != null) {
            val text = getString(R.string.accept_tac)
            // The span runs from the first occurrence of the rules string to its end. For example,
            // rules found at index 8 with length 6 covers characters 8 through 13.
            // LinkMovementMethod, set below, is what lets the span receive taps.
            val colorfulText = SpannableString(text)
            // Makes the "rules" part of the terms text clickable
            colorfulText.setSpan(
                TacSpan(view, url),
                text.indexOf(getString(R.string.rules)),
                text.indexOf(getString(R.string.rules)) +
                    getString(R.string.rules).length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.signupTacText.text = colorfulText
            viewBinding.signupTacText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupViews() {
    }

    fun submit(validate: Boolean) {
        // The keyboard is hidden even when the email is then rejected.
        activity?.hideKeyboard()
        val email = Email(viewBinding.signupMailEditText.text.toString())

        // Only a non-empty email that fails match() is rejected. An empty email passes through,
        // and signUp receives "" as the email.
        if (!email.match() && email.value.isNotEmpty()) {
            if (validate) {
                viewBinding.signupMailTextinputlayout.error = resources.getString(R.string.signup_invalidinput)
            }
        } else {
            // Any earlier error is cleared before the request starts.
            viewBinding.signupMailTextinputlayout.error = null
            viewModel.signUp(
                name = viewBinding.signupNameEditText.text.toString(),
                lastName = viewBinding.signupLastnameEditText.text.toString(),
                email = email.value
            )
        }
    }
}
