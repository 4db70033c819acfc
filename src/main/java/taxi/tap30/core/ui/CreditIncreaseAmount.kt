/*
 * A row of three credit buttons that act as a single-choice picker of suggested top-up amounts.
 * setSuggestedCharges fills and shows the buttons. A click reports the clicked button's amount to
 * the listener and moves the enabled look to that button. dispose drops the listener.
 */
package taxi.tap30.core.ui

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import app.ui.view.Disposable
import core.ui.extension.gone
import core.ui.extension.visible

class CreditIncreaseAmount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    Disposable {
    private var listener: ((Int) -> Unit)? = null
    private var buttons: Array<CreditButton> = emptyArray()

    init {
        createButtons(context)

    }

    /**
     * Scales by the screen's horizontal dpi over the default 160, so 8 becomes 16 pixels on a 320
     * xdpi screen.
     */
    private fun Int.dpToPx(): Int = Math.round(this * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))

    private fun createButtons(context: Context) {
        buttons = (0..2).map { index ->
            val params = LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            CreditButton(context).also {
                it.setOnClickListener(ButtonClickListener(index))
                // Zero width with equal weight splits the row evenly; only the middle button gets
                // side margins.
                params.weight = 1f
                params.width = 0
                if (index == 1) {
                    params.setMargins(8.dpToPx(), 0, 8.dpToPx(), 0)

                }
                it.layoutParams = params
                addView(it)
            }
        }.toTypedArray()
    }


    private inner class ButtonClickListener(private val chargeIndex: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            // The listener gets the amount before the looks change. All buttons are reset first,
            // so only the clicked one ends up enabled.
            listener?.invoke(buttons[chargeIndex].amount)
            buttons.forEach { it.disableMode() }
            buttons[chargeIndex].enableMode()
        }
    }

    fun deselectAll() {
        buttons.forEach { it.disableMode() }
    }


    override fun dispose() {
        listener = null
    }

    fun select(index: Int) {
        // Out-of-range indexes are ignored, and the other buttons keep their current look.
        if (index >= 0 && index < buttons.size) {
            buttons[index].enableMode()
        }
    }

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    fun setSuggestedCharges(suggestedCharges: List<Int>, locale: String, unit: String? = null) {
        buttons.forEachIndexed { index, creditButton ->
            if (suggestedCharges.size > index) {
                creditButton.setCreditAmount(suggestedCharges[index], locale, unit)
                creditButton.visible()
            } else {
                creditButton.gone()
            }
        }
    }
}
