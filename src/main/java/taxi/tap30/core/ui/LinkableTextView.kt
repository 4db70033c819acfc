/*
 * Turns phrases inside a text view's existing text into tappable links. makeLinks wraps the
 * current text in a SpannableString and attaches one LinkClickableSpan per (phrase, listener)
 * pair. It then installs LinkMovementMethod so touches reach those spans. The text must already be
 * set before makeLinks is called, because the phrases are located in it.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LinkableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        links
            .map {
                val linkClickableSpan = LinkClickableSpan(
                    it,
                    this
                )
                // indexOf finds only the first occurrence. A phrase that appears twice becomes a
                // link only the first time. For example, "Terms" in "Terms and Terms" spans
                // indices 0 to 5.
                val startIndexOfLink = this.text.toString().indexOf(it.first)

                // EXCLUSIVE_EXCLUSIVE means characters inserted at either edge of the phrase later
                // are not part of the link.
                spannableString.setSpan(
                    linkClickableSpan, startIndexOfLink,
                    startIndexOfLink + it.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // Without a movement method, ClickableSpan.onClick is never called on touch.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, links stop responding until makeLinks sets the movement method again.
        movementMethod = null
    }
}
