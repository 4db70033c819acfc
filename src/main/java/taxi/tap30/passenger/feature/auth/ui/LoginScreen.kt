/*
 * Runs the phone-number login step. Typed digits are shown in locale form but checked in English
 * form, and a valid number enables the submit button. The button, the Enter key, the keyboard's
 * Done action and the captcha's submit callback all lead to submitPhoneNumber, which calls signIn
 * on a view model shared across the auth navigation graph. The screen then reacts to the view
 * model's signInPhoneNumber result: loading locks the field, success navigates to the
 * confirmation-code screen, and failure shows a toast. A language label switches between Persian
 * and English by applying the new locale and restarting the app.
 */
package taxi.tap30.passenger.feature.auth.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import analytics.log

import auth.R
import auth.changeDigitPhoneNumberEvent

import captcha.CaptchaCode

import compose.extension.state

import databinding.ScreenLoginBinding

import mapstate.MapScreenStateHolder
import mapstate.MapScreenStateKind

import models.TaskFailed
import models.UrgentPriceLoading
import models.UrgentPriceSuccess

import navigator.SuperAppNavigator

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import performance.PerformanceTracer
import performance.TraceEvent

import app.model.PhoneNumber

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

import app.theme2.PassengerTheme

import utils.hideKeyboard
import app.android.ext.localePref
import utils.toEnglishDigits
import utils.toLocaleDigits
import utils.updateLocale
import taxi.tap30.passenger.extension.viewBound

import viewmodel.LoginViewModel
import viewmodel.ViewModelFactory

class LoginScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_login
    override val applyTopMargin: Boolean = true

    private val stateHolder: ViewModelFactory by inject()
    private val mapScreenStateHolder by activityViewModel<MapScreenStateHolder>()
    /**
     * Scoped to the auth_nav_graph back-stack entry, so screens within that graph obtain the same
     * LoginViewModel instance; the injected ViewModelFactory builds it.
     */
    private val viewModel by navGraphViewModels<LoginViewModel>(R.id.auth_nav_graph) {
        stateHolder
    }
    private val appRestarter by inject<SuperAppNavigator>()

    private val viewBinding by viewBound(ScreenLoginBinding::bind)

    /**
     * Backed by the locale preference delegate; toggleLanguageTag reads it to choose the opposite
     * language.
     */
    private var locale by localePref()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Set the window's soft input mode here so it is in place before onViewCreated is called.
        activity?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.signInPhoneNumber.observe(this) { data ->
            if (data != null) {
                // Each branch sets the field's enabled flag and the button's spinner together, so
                // the UI always shows exactly one of loading, success or failure.
                when (data) {
                    is UrgentPriceSuccess -> {
                        viewBinding.loginEdittext.isEnabled = true
                        viewBinding.loginLoadablebutton.showLoading(false)
                        // The input destructures into the submitted phone number and a json value;
                        // both are passed as navigation arguments, with the captcha URL the view
                        // model holds in between and false as the last argument.
                        val (phoneNumber, json) = data.input
                        findNavController().navigate(
                            LoginScreenDirections.actionLoginViewToConfirmationCodeView(
                                phoneNumber.value,
                                viewModel.captchaUrlIfNextPageNeeded,
                                json,
                                false
                            )
                        )
                    }
                    is UrgentPriceLoading -> {
                        viewBinding.loginEdittext.isEnabled = false
                        viewBinding.loginLoadablebutton.showLoading(true)
                    }
                    is TaskFailed -> {
                        viewBinding.loginEdittext.isEnabled = true
                        viewBinding.loginLoadablebutton.showLoading(false)
                        // Falls back to the generic internet-connection error string when the
                        // failure carries no title.
                        val errorMessage =
                            data.title ?: requireContext().getString(R.string.errorparser_internetconnectionerror)
                        errorMessage?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // phoneTextWatcher is a fragment field that onViewCreated adds to each new EditText, so it
        // is removed here to keep one registration per view.
        viewBinding.loginEdittext.removeTextChangedListener(phoneTextWatcher)
    }

    override fun onResume() {
        super.onResume()

        // Closes the LoginScreenShown trace and the app-startup trace once the screen is resumed
        // and visible.
        PerformanceTracer.endEvent(TraceEvent.LoginScreenShown)
        PerformanceTracer.endAppStartup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapScreenStateHolder is scoped to the activity, so the screen kind set here is shared
        // with other screens in that activity.
        mapScreenStateHolder.updateScreen(MapScreenStateKind.Unknown)

        viewBinding.loginEdittext.addTextChangedListener(phoneTextWatcher)

        // Starts disabled; the only place that enables it is the watcher's onTextChanged, once the
        // text matches a phone number.
        viewBinding.loginLoadablebutton.isEnable(false)
        viewBinding.loginLoadablebutton.setOnClickListener { onSubmitClick(it) }
        // Setup root compose view
        viewBinding.composeCaptcha.setContent {
            PassengerTheme {
                // Reads the captcha URL and code from the view model's state, sends edits back
                // through captchaChanged, and reuses submitPhoneNumber as its submit action.
                CaptchaCode(
                    viewModel.state().value.captchaUrl.data,
                    viewModel.state().value.captchaCode,
                    { viewModel.captchaChanged(it) },
                    { submitPhoneNumber() }
                )
            }
        }
        // Order matters: the tag must be set from the saved locale before updateLanguageLabel
        // reads it to pick the label text.
        toggleLanguageTag()
        updateLanguageLabel()
        viewBinding.logingFirstlanTextview.setOnClickListener { onLanguageClick(it) }
        viewBinding.logingFirstlanTextview.setOnClickListener { onLanguageTagClick(it) }
        viewBinding.loginEdittext.setOnKeyListener { v, keyCode, event ->
            onKeyEvent(v, keyCode, event)
        }
        viewBinding.loginEdittext.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        showKeyboard()
        val privacyUrl = PrivacyUrl
        viewBinding.loginPrivacyText.text = SpannableStringBuilder(
            getString(R.string.read_privacy_policy, getString(R.string.privacy_policy))
        ).apply {
            val privacyWord = getString(R.string.privacy_policy)
            // indexOf finds the first occurrence of the privacy_policy word inside the formatted
            // sentence; for example, a word starting at 12 with length 14 gets a span from 12 up
            // to 26, and only that part becomes a link.
            setSpan(
                URLSpan(privacyUrl),
                indexOf(privacyWord),
                indexOf(privacyWord) + privacyWord.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // Without LinkMovementMethod the URLSpan would be drawn but taps on it would not open the
        // link.
        viewBinding.loginPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    private val phoneTextWatcher = object : TextWatcher {
        override fun afterTextChanged(string: Editable) {
            // The selection is captured before setText, because setText replaces the content and
            // moves the cursor.
            val selectionStart = viewBinding.loginEdittext.selectionStart
            val selectionEnd = viewBinding.loginEdittext.selectionEnd
            val newText = string.toString().toLocaleDigits()
            // setText re-enters this watcher, so the comparison lets setText run only when the
            // conversion actually changed the text.
            if (newText != string.toString()) {
                viewBinding.loginEdittext.setText(newText)
                viewBinding.loginEdittext.setSelection(selectionStart, selectionEnd)
            }
            // Logged on every change, including the re-entrant pass caused by setText.
            log(changeDigitPhoneNumberEvent)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The displayed text holds locale digits, so it is converted back to English digits
            // before PhoneNumber.match decides the button state.
            if (PhoneNumber(s.toString().toEnglishDigits()).match()) {
                viewBinding.loginLoadablebutton.isEnable(true)
            } else {
                viewBinding.loginLoadablebutton.isEnable(false)
            }
        }
    }

    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Consumes only the Done action; any other action returns false so the system handles it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPhoneNumber()
            return true
        }
        return false
    }

    fun onSubmitClick(v: View) {
        submitPhoneNumber()
    }

    fun onLanguageClick(v: View) {
        val languageCode: String? = viewBinding.logingFirstlanTextview.tag as? String
        languageCode?.let { newLocale ->
            changeLocale(newLocale)
        }
    }
    fun onLanguageTagClick(v: View) {
        val languageCode: String? = viewBinding.logingFirstlanTextview.tag as? String
        languageCode?.let { newLocale ->
            changeLocale(newLocale)
        }
    }

    fun onKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN submits, so one Enter press, which also sends ACTION_UP, triggers a
        // single submit; the ACTION_UP event returns false.
        if ((event.action == KeyEvent.ACTION_DOWN) && keyCode == KeyEvent.KEYCODE_ENTER) {
            submitPhoneNumber()
            return true
        }
        return false
    }

    /**
     * Applies the new locale to the activity, then restarts the app through SuperAppNavigator and
     * finishes this activity so screens are rebuilt in the chosen language; nothing happens if the
     * fragment is detached.
     */
    private fun changeLocale(localeString: String) {
        activity?.let { activity ->
            activity.updateLocale(localeString)
            appRestarter.restartApp(activity)
            activity.finish()
        }
    }

    private fun toggleLanguageTag() {
        // The tag holds the language to switch to, the opposite of the current locale; any other
        // locale value leaves the tag unset, so the click handler finds no String tag and does
        // nothing.
        when (locale) {
            "fa" -> viewBinding.logingFirstlanTextview.tag = "en"
            "en" -> viewBinding.logingFirstlanTextview.tag = "fa"
        }
    }

    private fun updateLanguageLabel() {
        // The label names the language the tag will switch to, not the current one.
        if (viewBinding.logingFirstlanTextview.tag == "fa") {
            viewBinding.logingFirstlanTextview.text =
                resources.getString(R.string.settings_persian)
        }
        else if (viewBinding.logingFirstlanTextview.tag == "en") {
            viewBinding.logingFirstlanTextview.text =
                resources.getString(R.string.settings_english)
        }
        if (viewBinding.logingFirstlanTextview.tag == "fa") {
            viewBinding.logingFirstlanTextview.text =
                resources.getString(R.string.settings_persian)
        }
        else if (viewBinding.logingFirstlanTextview.tag == "en") {
            viewBinding.logingFirstlanTextview.text =
                resources.getString(R.string.settings_english)
        }
    }

    private fun showKeyboard() {
        with(viewBinding.loginEdittext) {
            // Focus is requested first so the soft input shown below attaches to the phone field.
            requestFocus()
            val inputMethodManager = this@LoginScreen.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }


    private fun submitPhoneNumber() {
        // Validated again here because Enter, Done and the captcha callback do not check the
        // button's enabled state; text that does not match is ignored without feedback.
        val phoneNumber = PhoneNumber(viewBinding.loginEdittext.text.toString().toEnglishDigits())
        if (phoneNumber.match()) {
            viewModel.signIn(phoneNumber)
            // The keyboard is hidden only after signIn has been requested for a valid number.
            requireActivity().hideKeyboard()
        }
    }

    companion object {

        /**
         * Target of the URLSpan placed over the privacy-policy word in onViewCreated.
         */
        const val PrivacyUrl = "https://ridehail.example/terms/passengers"
    }
}
