/*
 * Colours a span of text as a link and runs a supplied click listener when it is tapped. The span
 * is created by LinkableTextView, which passes in itself so the colour can be resolved from its
 * context.
 */
package taxi.tap30.core.ui

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import taxi.tap30.passenger.core.R

/**
 * The first element of pair is the link text. The second element is the listener invoked on tap.
 */
class LinkClickableSpan(
    val pair: Pair<String, View.OnClickListener>,
    val linkView: LinkableTextView
) : ClickableSpan() {

    override fun onClick(view: View) {
        val widget = view as TextView
        val text = widget.text
        val sp = text as Spannable
        // Resets the selection to index 0. This drops the highlight that LinkMovementMethod leaves
        // on the tapped span, and invalidate then redraws without it.
        Selection.setSelection(sp, 0)
        widget.invalidate()
        pair.second.onClick(view)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Super applies the default link styling, including the underline. Only the colour is then
        // replaced with colorPrimary.
        ds.color = ContextCompat.getColor(linkView.context, R.color.colorPrimary)
    }
}
