/*
 * Text input layout that inflates a second input layout, holding an edit text, inside itself and
 * exposes both. The inner layout's hint is taken from this view's own XML attributes.
 */
package taxi.tap30.passenger.ui.widget.dirver_referral

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import taxi.tap30.passenger.R

@StabilityInferred(parameters = 0)
class ReferralEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputLayout(context, attrs, defStyle) {

    val editTextInputLayout: TextInputEditText
    val textInputLayout: TextInputLayout

    init {
        inflate(getContext(), R.layout.view_referral_edittext, this)
        editTextInputLayout = findViewById<TextInputEditText>(R.id.edittext_referral)!!
        textInputLayout = findViewById<TextInputLayout>(R.id.textinputlayout_root_referral)!!

        val styler =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ReferralEditText, 0, 0)

        // Index 0 is the first attribute declared in the ReferralEditText styleable. If it is not
        // set in XML, getString returns null and the hint is cleared.
        textInputLayout.hint = styler.getString(0)

        styler.recycle()
    }

}
