/*
 * A pill-shaped Material button that shows a money amount and switches between a disabled and an
 * enabled look. setCreditAmount formats the amount with its unit and shrinks the text's tail,
 * while disableMode and enableMode change stroke, text color and font and recolor the last five
 * characters of whatever text is set. The init block ends by applying the disabled look, so a
 * fresh button starts unselected.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import app.ui.view.getColorFromAttr
import app.ui.view.getColorFromTheme
import app.ui.view.getDp
import com.google.android.material.button.MaterialButton
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.util.Locale
import taxi.tap30.passenger.core.R

class CreditButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(ContextThemeWrapper(context, R.style.Tap30_Button), attrs, defStyleAttr) {


    /**
     * Last amount passed to setCreditAmount; it changes only there and stays 0 until then.
     */
    var amount = 0
        private set

    init {

        minHeight = getDp(40)
        strokeWidth = getDp(0)
        strokeColor = ColorStateList.valueOf(context.getColorFromTheme(R.attr.colorPrimary))
        cornerRadius = getDp(20)

        rippleColor = ColorStateList.valueOf(context.getColorFromTheme(R.attr.colorOnBackgroundSecondaryDark))
        backgroundTintList = ColorStateList.valueOf(context.getColorFromTheme(R.attr.colorInverse))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")
        disableMode()
    }

    fun disableMode() {
        strokeWidth = getDp(0)
        backgroundTintList = ColorStateList.valueOf(context.getColorFromTheme(R.attr.tertiary_surface))
        setTextColor(context.theme.getColorFromAttr(R.attr.themeTextColorDefault))
        typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Medium.ttf")

        // Runs only when the text is longer than five characters, so on a fresh button with empty
        // text only the style changes. SpannableString copies the spans of a Spanned source, so
        // the size span from setCreditAmount is kept.
        text?.takeIf { it.length > 5 }?.let {
            val span = SpannableString(it)
            span.setSpan(
                ForegroundColorSpan(context.getColorFromTheme(R.attr.colorTextDisabled)),
                it.length - 5,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = span
        }
    }

    fun enableMode() {
        strokeWidth = getDp(2)
        backgroundTintList = ColorStateList.valueOf(context.getColorFromTheme(R.attr.tertiary_surface))
        setTextColor(context.theme.getColorFromAttr(R.attr.colorPrimary))
        typeface = TypefaceUtils.load(resources.assets, "fonts/Dana-Bold.ttf")

        text?.takeIf { it.length > 5 }?.let {
            val span = SpannableString(it)
            span.setSpan(
                ForegroundColorSpan(context.getColorFromTheme(R.attr.colorPrimary)),
                it.length - 5,
                it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = span

        }
    }

    fun setCreditAmount(price: Int, locale: String, unit: String? = null) {
        amount = price
        // The locale sets the thousands separator: with an English locale 50000 becomes "50,000 "
        // followed by the unit, and the string resource is used when unit is null.
        val creditText = String.format(Locale(locale), "%,d %s", price, unit ?: context.getString(R.string.rial))
        val span = SpannableString(creditText)
        // Draws the last five characters, the unit's place, at ten sixteenths of the text size.
        span.setSpan(
            RelativeSizeSpan(10f / 16f),
            creditText.length - 5,
            creditText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text = span

    }

}
