/*
 * A card that inflates the widget_setting layout into itself at construction and then reaches its
 * views through a lazily created binding on its first child. Callers toggle the option control's
 * enabled look, show or hide its badge, and attach click listeners to the discount and option
 * views, all of which rely on the inflation done in init.
 */
package taxi.tap30.passenger.feature.home.newridepreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import databinding.WidgetSettingBinding
import app.ui.view.getDp
import resources.R
import ui.safeclick.setSafeOnClickListener
import core.ui.extension.gone
import core.ui.extension.visible

class SettingWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Lazy so the binding is created only after initView has inflated the layout, since
     * getChildAt(0) is that inflated root.
     */
    private val viewBinding by lazy { WidgetSettingBinding.bind(getChildAt(0)) }

    init {
        initView(context, attrs)
    }

    /**
     * Disabling both blocks clicks and greys the option, switching its text to the divider colour
     * and its icon to the disabled drawable.
     */
    fun enableOption(enable: Boolean = true) {
        viewBinding.widgetSettingOptionView.isClickable = enable
        viewBinding.widgetSettingOptionView.isEnabled = enable

        if (enable) {
            viewBinding.widgetSettingOptionText.setTextColor(
                ContextCompat.getColor(context, R.color.textSecondary)
            )
            viewBinding.widgetSettingOptionIcon.setImageResource(R.drawable.ic_options)
        } else {
            viewBinding.widgetSettingOptionText.setTextColor(
                ContextCompat.getColor(context, R.color.colorDivider)
            )
            viewBinding.widgetSettingOptionIcon.setImageResource(R.drawable.ic_options_disabled)
        }
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        // Inflating with this as the parent makes the layout child 0, which viewBinding binds.
        LayoutInflater.from(context).inflate(R.layout.widget_setting, this)

        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        cardElevation = getDp(2f)
        radius = getDp(8f)
    }

    fun setBadgeForOption(count: Int, hasReturn: Boolean, waitingTime: Int) {
        // The badge hides only when nothing extra is set: count 1, no return and waiting 0 hide
        // it, while count 2 or any positive waiting time shows it.
        if (count <= 1 && !hasReturn && waitingTime <= 0) {
            viewBinding.widgetSettingOptionBadge.gone()
        } else {
            viewBinding.widgetSettingOptionBadge.visible()
        }

        viewBinding.widgetSettingOptionBadge.text = ""
    }

    fun setOnDiscountClickListener(clickListener: View.OnClickListener) {
        viewBinding.widgetSettingDiscountView.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun setOnOptionClickListener(clickListener: View.OnClickListener) {
        viewBinding.widgetSettingOptionView.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }
}
