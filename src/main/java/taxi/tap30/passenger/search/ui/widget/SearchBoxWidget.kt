/*
 * Builds a search box view that inflates its own layout, applies XML attributes, and restyles
 * itself when the address field gains or loses focus. The constructors call initView, which
 * inflates the layout, installs the focus listener, and then routes each attribute through the
 * property setters into the bound child views. The focus listener reads clearHintOnFocus,
 * addressHint and the caller's focusChangeListener each time it fires, so later changes to them
 * apply on the next focus change. The lazy binding must not be read before inflation, because bind
 * looks up the child views inside this layout.
 */
package taxi.tap30.passenger.search.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.TextKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import app.android.ext.setVisible
import app.keyboard.onDone
import app.keyboard.showKeyboard
import core.ui.extension.gone
import core.ui.extension.visible
import search.binding.SearchBoxWidgetBinding
import taxi.tap30.passenger.search.R
import ui.safeclick.setSafeOnClickListener

class SearchBoxWidget : ConstraintLayout {

    /**
     * Bound once on first access; initView inflates the layout before setupListeners or any setter
     * reads it.
     */
    private val bindingLazy = lazy { SearchBoxWidgetBinding.bind(this) }

    val viewBinding: SearchBoxWidgetBinding get() = bindingLazy.value

    /**
     * The getter yields null when the field has no text; the setter only ever shows the prefix, so
     * a null or blank value leaves the prefix's visibility unchanged.
     */
    var address: String?
        get() = viewBinding.widgetSearchBoxAddressEditText.text?.toString()
        set(value) {
            viewBinding.widgetSearchBoxAddressEditText.setText(value)
            if (!value.isNullOrBlank()) {
                viewBinding.widgetSearchBoxPrefixText.visible()
            }
        }

    var prefix: String
        get() =
            viewBinding
                .widgetSearchBoxPrefixText.text.toString()
        set(value) = viewBinding.widgetSearchBoxPrefixText.setText(value)

    /**
     * The icon's visibility is only touched when this is assigned, so the default false does not
     * by itself hide the icon.
     */
    var hasIcon: Boolean = false
        set(value) {
            viewBinding.widgetSearchBoxPrefixIcon.setVisible(
                value
            )
            field = value
        }

    /**
     * Read on every focus gain, so changing it later affects the next focus change.
     */
    var clearHintOnFocus: Boolean = true

    /**
     * Only one caller listener is kept; a new one replaces the old, and it is called before the
     * box restyles itself.
     */
    private var focusChangeListener: OnFocusChangeListener? = null

    /**
     * The backing field is kept so the focus-loss branch can put the hint back after a focus gain
     * cleared it.
     */
    var addressHint: String = ""
        set(value) {
            viewBinding.widgetSearchBoxAddressEditText.hint = value
            field = value
        }

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    /**
     * Inflation must come first: setupListeners and the attribute setters below all reach child
     * views through the binding.
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.widget_search_box, this)

        setupListeners()

        // Null when built from code, in which case every property keeps its default.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SearchBoxWidget)
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_hasIcon)) {
                hasIcon = typedArray.getBoolean(R.styleable.SearchBoxWidget_hasIcon, false)
            }
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_address)) {
                address = typedArray.getString(R.styleable.SearchBoxWidget_address).toString()
            }
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_addressHint)) {
                addressHint =
                    typedArray.getString(R.styleable.SearchBoxWidget_addressHint).toString()
            }
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_clearHintOnFocus)) {
                clearHintOnFocus =
                    typedArray.getBoolean(R.styleable.SearchBoxWidget_clearHintOnFocus, true)
            }
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_prefix)) {
                prefix = typedArray.getString(R.styleable.SearchBoxWidget_prefix).toString()
            }
            // The card is recoloured only when the attribute is present and true.
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_voiceBackGroundEnabled) &&
                typedArray.getBoolean(
                    R.styleable.SearchBoxWidget_voiceBackGroundEnabled, true
                )
            ) {
                with(viewBinding.widgetSearchBoxVoiceIcon) {
                    setCardBackgroundColor(getColor(context, R.color.white_mellow))
                }
            }

            // Making the field unfocusable means its focus listener never runs, so the key
            // listener stays null and the text cannot be typed.
            if (typedArray.hasValue(R.styleable.SearchBoxWidget_disableMode) &&
                typedArray.getBoolean(R.styleable.SearchBoxWidget_disableMode, true)
            ) {
                with(viewBinding) {
                    widgetSearchBoxVoiceIcon.visible()
                    widgetSearchBoxAddressEditText.isFocusable = false
                    widgetSearchBoxAddressEditText.setTextColor(getColor(context, R.color.black))
                    widgetSearchBoxAddressEditText.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        16.0f
                    )
                }
            }

            // Recycled only after the last attribute has been read.
            typedArray.recycle()
        }
    }

    /**
     * Focus moves to the card; if the card takes it, the field loses focus and the focus-loss
     * branch runs.
     */
    fun clearFocusForAddress() {
        viewBinding.widgetSearchBoxCard.requestFocus()
    }

    fun requestFocusForAddress(): Boolean {
        return viewBinding.widgetSearchBoxAddressEditText.requestFocus()
    }

    fun requestFocusForAddressAndShowKeyboard() {
        viewBinding.widgetSearchBoxAddressEditText.showKeyboard()
    }

    /**
     * Each call adds another watcher; the returned one lets the caller remove it later with
     * removeTextChangedListener.
     */
    fun setOnAddressTextChangedListener(
        afterTextChanged: (Editable) -> Unit = {}
    ): TextWatcher {
        val addressTextWatcher = AddressTextWatcher(this, afterTextChanged)
        viewBinding.widgetSearchBoxAddressEditText.addTextChangedListener(addressTextWatcher)
        return addressTextWatcher
    }

    fun setOnVoiceClickListener(clickListener: OnClickListener) {
        viewBinding.widgetSearchBoxVoiceIcon.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun setBoxClickListener(clickListener: OnClickListener) {
        viewBinding.widgetSearchBoxCard.setSafeOnClickListener {
            clickListener.onClick(it)
        }
    }

    fun showVoiceIcon() {
        viewBinding.widgetSearchBoxVoiceIcon.visible()
    }

    fun hideVoiceIcon() {
        viewBinding.widgetSearchBoxVoiceIcon.gone()
    }

    /**
     * Only the voice icon and the wrapper follow the enabled state; the address field itself is
     * left as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(viewBinding) {
            widgetSearchBoxVoiceIcon.isEnabled = enabled
            widgetSearchBoxWrapper.isEnabled = enabled
        }
    }

    fun setOnAddressEditTextFocusChangeListener(onFocusChangeListener: OnFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener
    }

    fun textBoxView(): View = viewBinding.widgetSearchBoxAddressEditText

    fun changeSearchBoxTextColor(color: Int) {
        viewBinding.widgetSearchBoxAddressEditText.setTextColor(color)
    }

    fun setupListeners() {
        with(viewBinding) {
            // The caller's listener runs first and sees the state from before this method restyles
            // the box.
            widgetSearchBoxAddressEditText.setOnFocusChangeListener { view: View, hasFocus: Boolean ->

                focusChangeListener?.onFocusChange(view, hasFocus)

                if (hasFocus) {
                    widgetSearchBoxCard.setCardBackgroundColor(
                        getColor(view.context, R.color.searchFullScreenBoxFocusedColor)
                    )
                    widgetSearchBoxVoiceIcon.visible()
                    widgetSearchBoxPrefixText.visible()
                    if (clearHintOnFocus) widgetSearchBoxAddressEditText.setHint("")
                    // Typing is allowed only while focused: a key listener with no capitalization
                    // and no auto-text is set here and removed on focus loss.
                    widgetSearchBoxAddressEditText.keyListener =
                        TextKeyListener(TextKeyListener.Capitalize.NONE, false)
                } else {
                    widgetSearchBoxCard.setCardBackgroundColor(
                        getColor(view.context, R.color.white_mellow)
                    )
                    // With an empty field the hint comes back and the prefix hides; with text
                    // present the prefix stays visible.
                    if (widgetSearchBoxAddressEditText.text.isNullOrEmpty()) {
                        widgetSearchBoxAddressEditText.visible()
                        widgetSearchBoxAddressEditText.hint = addressHint
                        widgetSearchBoxPrefixText.gone()
                    }
                    widgetSearchBoxAddressEditText.keyListener = null
                }
            }

            // Nothing happens on the keyboard's done action
            widgetSearchBoxAddressEditText.onDone {
            }

            // The field starts with no key listener, so it takes no typed input until it first
            // gains focus.
            widgetSearchBoxAddressEditText.keyListener = null
        }
    }

    /**
     * Wraps the caller's callback so that text changes are filtered by the field's focus.
     */
    internal class AddressTextWatcher(
        private val widget: SearchBoxWidget,
        private val onAfterTextChanged: (Editable) -> Unit
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        // Only user edits (while the field has focus) are reported
        override fun afterTextChanged(s: Editable) {
            // Text set while the field is unfocused, such as through the address setter, is not
            // reported.
            if (widget.viewBinding.widgetSearchBoxAddressEditText.hasFocus())
                onAfterTextChanged.invoke(s)
        }
    }
}
