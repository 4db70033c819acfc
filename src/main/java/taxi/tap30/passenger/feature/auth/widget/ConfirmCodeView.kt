/*
 * Builds a five-digit code entry in which a hidden EditText receives all typing and the digit
 * wrappers only display it. After each text change, distributeHiddenText copies one character into
 * each wrapper, converted with toLocaleDigits. The code property then reads the wrappers back and
 * converts the result with toEnglishDigits. Touching the mask view focuses the hidden field and
 * brings up the keyboard. The watcher fires onVerificationCodeChange on every change and
 * onVerificationCodeFill when the text reaches exactly five characters.
 */
package taxi.tap30.passenger.feature.auth.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import ext.toEnglishDigits
import ext.toLocaleDigits
import app.auth.confirmcode.ConfirmCodeBinding
import taxi.tap30.passenger.feature.auth.R

class ConfirmCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: ConfirmCodeBinding

    init {
        // inflate returns this view, so child 0 is the inflated layout's top view, which is what
        // the binding is bound to.
        val rootView = inflate(context, R.layout.view_confirmcode, this) as ViewGroup
        viewBinding = ConfirmCodeBinding.bind(rootView.getChildAt(0))
        // Forcing left-to-right keeps the first typed character in the leftmost wrapper, even
        // under a right-to-left locale.
        viewBinding.confirmationEditTextsParent.layoutDirection = View.LAYOUT_DIRECTION_LTR
        viewBinding.confirmCodeMaskView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                focusAndShowKeyboard()
                toggleKeyboard()
            }
            // Returning true consumes every touch on the mask, so the views beneath it never get
            // touches, and only ACTION_UP opens the keyboard.
            true
        }

        // when the view gets focused, refresh the digit views from the hidden text
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                distributeHiddenText()
            }
        }

        // typed text goes to the hidden edit text; update the digit views based on it
        viewBinding.confirmCodeHiddenEditText.addTextChangedListener(object : TextWatcher {

            // The order matters: hideErrorMode clears any error colors and text first, then
            // distributeHiddenText recolors each digit, and only then do the callbacks run.
            override fun afterTextChanged(s: Editable?) {
                hideErrorMode()
                val textString: String? = s?.toString()
                distributeHiddenText()
                // Callbacks get the raw hidden text, not the toEnglishDigits form that code
                // returns.
                textString?.run { onVerificationCodeChange?.invoke(this) }
                // Fill fires only at exactly five characters, so typing "12345" invokes the change
                // callback and then the fill callback, both with "12345".
                if (textString?.length == 5)
                    textString.run {
                        onVerificationCodeFill?.invoke(this)
                    }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        })
    }

    var onVerificationCodeFill: ((String) -> Unit)? = null

    var onVerificationCodeChange: ((String) -> Unit)? = null

    /**
     * Lazy, so the array is built only after init has assigned viewBinding.
     */
    private val verificationCodeEditTexes: Array<ConfirmCodeEditTextWrapper> by lazy {
        arrayOf(
            viewBinding.confirmCodeFirstDigit,
            viewBinding.confirmCodeSecondDigit,
            viewBinding.confirmCodeThirdDigit,
            viewBinding.confirmCodeFourthDigit,
            viewBinding.confirmCodeFifthDigit
        )
    }

    /**
     * Example: wrappers holding "1", "2", "", "", "" give "12", so isFilled is false because 2 is
     * not 5.
     */
    val code: String
        get() = verificationCodeEditTexes
            .map { lambdaView -> lambdaView.getText() }
            .reduce { acc, s -> acc + s }
            .run { this.toEnglishDigits() }

    val editTextViews: Array<ConfirmCodeEditTextWrapper>
        get() = verificationCodeEditTexes

    fun showKeyboard() {
        // Moving the cursor to the end makes further typing append rather than insert.
        viewBinding.confirmCodeHiddenEditText.setSelection(viewBinding.confirmCodeHiddenEditText.text.length)
        viewBinding.confirmCodeHiddenEditText.requestFocus()
        ((context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager))
            .showSoftInput(viewBinding.confirmCodeHiddenEditText, 2)
        distributeHiddenText()
    }

    fun hideErrorMode() {
        for (i in verificationCodeEditTexes) {
            /*
             * reset each field to its empty or filled look
             */
            if (i.getText().length == 0) {
                i.setEmptyMode()
            } else {
                i.setFillMode()
            }
        }
        viewBinding.confirmCodeErrorEditText.visibility = View.GONE
    }

    /**
     * Example with hidden text "123": wrappers 0 to 2 are filled, 3 and 4 are empty, and wrapper 3
     * is selected because its index equals the length. With "12345" no index equals 5, so the
     * second clause selects wrapper 4 instead.
     */
    private fun distributeHiddenText() {
        val hiddenText = viewBinding.confirmCodeHiddenEditText.text.toString()
        var i = 0
        for (lambdaView in verificationCodeEditTexes) {
            /*
             * distribute the hidden text to the view components
             */
            if (i < hiddenText.length) {
                // Only the first five characters are shown; any beyond the number of wrappers are
                // ignored.
                lambdaView.setText(hiddenText[i].toString().toLocaleDigits())
                lambdaView.setFillMode()
            } else {
                lambdaView.setText("")
                lambdaView.setEmptyMode()
            }
            /*
             * determine the selected field
             */
            val isSelected = i == hiddenText.length || hiddenText.length == 5 && i == 4
            lambdaView.isSelected = isSelected
            i++
        }
    }

    fun isFilled(): Boolean {
        return code.length == verificationCodeEditTexes.size
    }

    /**
     * The mask's touch listener is not called while the mask is disabled, so disabling this view
     * also blocks taps from opening the keyboard.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        viewBinding.confirmCodeHiddenEditText.isEnabled = enabled
        viewBinding.confirmCodeMaskView.isEnabled = enabled
    }

    /**
     * Error colors and the message stay until the next text change, when the watcher calls
     * hideErrorMode.
     */
    fun setErrorMode(errorTitle: String) {
        for (i in verificationCodeEditTexes) {
            i.setErrorMode()
        }
        viewBinding.confirmCodeErrorEditText.visibility = View.VISIBLE
        viewBinding.confirmCodeErrorEditText.text = errorTitle
    }

    /**
     * Going through the hidden field runs the watcher, so the digits update and the callbacks
     * fire, including fill when the text has five characters.
     */
    fun setText(text: String) {
        viewBinding.confirmCodeHiddenEditText.setText(text)
    }

    private fun focusAndShowKeyboard() {
        showKeyboard()
    }

    private fun toggleKeyboard() {
        (context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }
}
