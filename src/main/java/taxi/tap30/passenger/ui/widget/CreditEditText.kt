/*
 * A RelativeLayout that inflates a layout holding one EditText and shows whatever is typed as a
 * whole number with locale grouping separators. A TextWatcher first stores the typed text with
 * separators stripped, then after each edit parses it, reformats it, and rewrites the field only
 * when the result differs. The formatted string goes to onTextChanged, and getTextValue reads the
 * stripped value back as an Int.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.RelativeLayout
import java.util.Locale
import app.android.ext.getNumericChars
import app.android.ext.LocaleProvider as LayoutDirectionUtil
import taxi.tap30.passenger.R

class CreditEditText : RelativeLayout {
    var editText: EditText? = null
    var onTextChanged: ((String) -> Unit)? = null
    private val locale: String? = LayoutDirectionUtil.getStringLocale()
    // Current text with the grouping separators stripped out
    private var numericText: String? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.layout_credit_edit_text, this)
        editText = findViewById(R.id.et_credit)
        editText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                try {

                    val selectionStart = editText!!.selectionStart
                    val selectionEnd = editText!!.selectionEnd

                    val myFormat = Locale(locale)
                    // Uses the value onTextChanged stored just before; toLong throws on empty or
                    // non-digit text, so the catch then reports "0".
                    val cleanString = if (numericText != null) numericText.toString().replace(resources.getString(R.string.comma).toRegex(), "").toLong() else null
                    // With an English locale, 1234567 becomes "1,234,567".
                    val formatted = String.format(myFormat, "%,d", cleanString)
                    numericText = formatted.replace(resources.getString(R.string.comma).toRegex(), "")
                    // setText fires this watcher again, and this check lets that second pass see
                    // already formatted text and stop.
                    if (formatted != editable.toString()) {
                        editText!!.setText(formatted)
                        editText!!.setSelection(formatted.length)
                    }
                    onTextChanged?.invoke(formatted)
                } catch (e: Exception) {

                    onTextChanged?.invoke("0")
                }

            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Runs before afterTextChanged for the same edit, so numericText holds the new
                // text.
                this@CreditEditText.numericText = charSequence.toString().replace(resources.getString(R.string.comma).toRegex(), "")
            }
        })
    }

    fun setText(text: String) {
        editText!!.setText(text)
    }

    val text: String
        get() = editText!!.text.toString()

    fun getTextValue(): Int {
        numericText = numericText?.replace(resources.getString(R.string.comma), "")
        // Yields 0 when the text is empty or the number exceeds the Int range.
        return numericText?.getNumericChars()?.toIntOrNull() ?: 0
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }
}
