package taxi.tap30.passenger.search.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import search.binding.OriginDestinationWrapperBinding
import core.ui.extension.activate
import core.ui.extension.gone
import core.ui.extension.inActivate
import extension.visible
import taxi.tap30.passenger.search.R

/**
 * Wraps the origin and destination [SearchBoxWidget]s.
 */
class OriginDestinationSearchWidgetBoxWrapper : ConstraintLayout {
    private var originFocusListener: OnFocusChangeListener? = null
    private var destinationFocusListener: OnFocusChangeListener? = null


    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with this as the root adds the layout's children to the wrapper. This must
        // happen before the first viewBinding access, because binding looks up those child views.
        inflater.inflate(R.layout.wrapper_origin_destinatin_widget_search_box, this)
        with(viewBinding) {
            // These lambdas read the listener fields each time they fire, so setting a listener
            // later takes effect without registering again on the boxes.
            wrapperOriginDestinationWidgetDestinationBox.setOnAddressEditTextFocusChangeListener { view, hasFocus ->
                onDestinationFocusChanged(this@OriginDestinationSearchWidgetBoxWrapper, view, hasFocus)
            }
            wrapperOriginDestinationWidgetOriginBox.setOnAddressEditTextFocusChangeListener { view, hasFocus ->
                onOriginFocusChanged(this@OriginDestinationSearchWidgetBoxWrapper, view, hasFocus)
            }
        }
    }

    /**
     * Called when [SearchBoxWidget] of destination's focus changed.
     */
    private fun onDestinationFocusChanged(wrapper: OriginDestinationSearchWidgetBoxWrapper, view: View, hasFocus: Boolean) {
        wrapper.destinationFocusListener?.onFocusChange(view, hasFocus)
    }

    /**
     * Called when [SearchBoxWidget] of origin's focus changed.
     */
    private fun onOriginFocusChanged(wrapper: OriginDestinationSearchWidgetBoxWrapper, view: View, hasFocus: Boolean) {
        wrapper.originFocusListener?.onFocusChange(view, hasFocus)

        // when origin gains focus.
        if (hasFocus) {
            // Only gaining focus activates the origin icon. Losing focus never deactivates it
            // here; only resetToDefault() does that.
            activate(wrapper.viewBinding.wrapperOriginDestinationWidgetOriginIcon)
        }
    }

    /**
     * Secondary constructor bodies run after property initializers, so this lazy already exists
     * when initialize() reads viewBinding. It binds on first access, which is inside initialize().
     */
    private val viewBindingLazy = lazy { bindViewBinding() }

    val viewBinding: OriginDestinationWrapperBinding by viewBindingLazy

    private fun bindViewBinding() = OriginDestinationWrapperBinding.bind(this)

    /**
     * Hides the destination [SearchBoxWidget] group and the bullet group.
     */
    fun hideDestinationBox() {
        with(viewBinding) {
            gone(wrapperOriginDestinationWidgetDestinationGroup)
            // The bullet group is hidden together with either box. Only resetToDefault() makes it
            // visible again.
            gone(wrapperOriginDestinationWidgetBulletGroup)
        }
    }

    /**
     * Hides the origin [SearchBoxWidget] group and the bullet group.
     */
    fun hideOriginBox() {
        with(viewBinding) {
            gone(wrapperOriginDestinationWidgetOriginGroup)
            gone(wrapperOriginDestinationWidgetBulletGroup)
        }
    }

    /**
     * Listeners are dropped on detach. After the view is attached again, focus changes are not
     * forwarded until the setters are called again.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        originFocusListener = null
        destinationFocusListener = null
    }

    /**
     * Requests focus for the destination address edit text.
     */
    fun requestFocusForDestination() {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.requestFocusForAddress()
    }

    /**
     * Requests focus for the destination address edit text, also forces keyboard to show up.
     */
    fun requestFocusForDestinationAndShowKeyboard() {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.requestFocusForAddressAndShowKeyboard()
    }

    /**
     * Requests focus for the origin address edit text.
     */
    fun requestFocusForOrigin() {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.requestFocusForAddress()
    }

    /**
     * Requests focus for the origin address edit text, also forces keyboard to show up.
     */
    fun requestFocusForOriginAndShowKeyboard() {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.requestFocusForAddressAndShowKeyboard()
    }

    /**
     * Restores all three groups, even if the hide methods ran. The voice icon shows only on the
     * destination box, and only the destination icon is active.
     */
    fun resetToDefault() {
        with(viewBinding) {
            visible(wrapperOriginDestinationWidgetOriginGroup)
            visible(wrapperOriginDestinationWidgetDestinationGroup)
            visible(wrapperOriginDestinationWidgetBulletGroup)

            wrapperOriginDestinationWidgetOriginBox.hideVoiceIcon()
            inActivate(wrapperOriginDestinationWidgetOriginIcon)

            wrapperOriginDestinationWidgetDestinationBox.showVoiceIcon()
            activate(wrapperOriginDestinationWidgetDestinationIcon)

            // Both boxes lose address focus, so neither text watcher forwards text changes until
            // one is focused again.
            wrapperOriginDestinationWidgetDestinationBox.clearFocusForAddress()
            wrapperOriginDestinationWidgetOriginBox.clearFocusForAddress()
        }
    }

    /**
     * Sets destination address.
     *
     * @param address new address
     */
    fun setDestinationAddress(address: String) {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.setAddress(address)
    }

    /**
     * Sets [OnFocusChangeListener] for destination address edit text.
     */
    fun setOnDestinationAddressEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        destinationFocusListener = onFocusChangeListener
    }

    /**
     * Sets [TextWatcher] for destination address edit text.
     */
    fun setOnDestinationAddressTextChangedListener(afterTextChanged: (Editable?) -> Unit = {}): TextWatcher {
        // Every call adds another watcher and never removes earlier ones, so repeated calls stack
        // callbacks. The returned watcher lets the caller remove it from the edit text.
        return DestinationTextWatcher(viewBinding.wrapperOriginDestinationWidgetDestinationBox, afterTextChanged)
            .apply {
                viewBinding.wrapperOriginDestinationWidgetDestinationBox.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
                    this
                )
            }
    }

    /**
     * Sets [OnClickListener] for destination voice icon.
     */
    fun setOnDestinationVoiceClickListener(clickListener: OnClickListener) {
        viewBinding.wrapperOriginDestinationWidgetDestinationBox.setOnVoiceClickListener(clickListener)
    }

    /**
     * Sets [OnFocusChangeListener] for origin address edit text.
     */
    fun setOnOriginAddressEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        originFocusListener = onFocusChangeListener
    }

    /**
     * Sets [TextWatcher] for origin address edit text.
     */
    fun setOnOriginAddressTextChangedListener(afterTextChanged: (Editable?) -> Unit = {}): TextWatcher {
        // Every call adds another watcher and never removes earlier ones, so repeated calls stack
        // callbacks. The returned watcher lets the caller remove it from the edit text.
        return OriginTextWatcher(viewBinding.wrapperOriginDestinationWidgetOriginBox, afterTextChanged)
            .apply {
                viewBinding.wrapperOriginDestinationWidgetOriginBox.viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(
                    this
                )
            }
    }

    /**
     * Sets [OnClickListener] for origin voice icon.
     */
    fun setOnOriginVoiceClickListener(clickListener: OnClickListener) {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.setOnVoiceClickListener(clickListener)
    }

    /**
     * Sets origin address.
     *
     * @param address new address
     */
    fun setOriginAddress(address: String) {
        viewBinding.wrapperOriginDestinationWidgetOriginBox.setAddress(address)
    }

    /**
     * Custom [TextWatcher] for origin [SearchBoxWidget], used to pass [TextWatcher.afterTextChanged]
     * only if its address [TextView] hasFocus.
     *
     */
    private class OriginTextWatcher(
        private val widget: SearchBoxWidget,
        private val callback: (Editable?) -> Unit
    ) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            // The callback fires only while this edit text has focus. For example,
            // setOriginAddress() on an unfocused origin box changes the text without invoking the
            // callback.
            if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                callback.invoke(text)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, after: Int, start: Int, count: Int) {
        }

        override fun onTextChanged(text: CharSequence?, after: Int, start: Int, count: Int) {}
    }

    /**
     * Custom [TextWatcher] for destination [SearchBoxWidget], used to pass [TextWatcher.afterTextChanged]
     * only if its address [TextView] hasFocus.
     *
     */
    private class DestinationTextWatcher(
        private val widget: SearchBoxWidget,
        private val callback: (Editable?) -> Unit
    ) : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            // The callback fires only while this edit text has focus. For example,
            // setDestinationAddress() on an unfocused destination box changes the text without
            // invoking the callback.
            if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                callback.invoke(text)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, after: Int, start: Int, count: Int) {
        }

        override fun onTextChanged(text: CharSequence?, after: Int, start: Int, count: Int) {}
    }
}
