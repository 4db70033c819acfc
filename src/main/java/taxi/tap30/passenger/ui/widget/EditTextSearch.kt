/*
 * A search bar that inflates its layout and sets the IME action to search. It shows the soft
 * keyboard while its edit field has focus and hides it when focus leaves. setText can detach the
 * assigned textWatcher around a programmatic text change, so that change does not reach the
 * watcher.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import app.bindings.SearchBarBinding
import taxi.tap30.passenger.R

class EditTextSearch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val viewBinding by lazy { SearchBarBinding.bind(getChildAt(0)) }
    var textWatcher: TextWatcher? = null

    init {

        initViews(context)
    }

    fun initViews(context: Context) {
        // Must run before viewBinding is first read, because the binding wraps child 0, which
        // exists only after inflation.
        View.inflate(context, R.layout.search_bar, this)
        viewBinding.editText.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (view == viewBinding?.editText) {
                if (b) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(viewBinding?.editText, InputMethodManager.SHOW_FORCED)

                } else {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                            viewBinding?.editText!!.windowToken,
                            0
                    )
                }
            }
        }

        viewBinding?.editText?.imeOptions = EditorInfo.IME_ACTION_SEARCH


    }

    /**
     * With rebindWatcher false, the watcher stays attached and sees the new text; when textWatcher
     * is null, the text is set directly either way.
     */
    @JvmOverloads
    fun setText(text: String, rebindWatcher: Boolean = true) {
        if (null != textWatcher && rebindWatcher) {
            viewBinding.editText.removeTextChangedListener(textWatcher)
        }
        viewBinding.editText.setText(text)
        if (null != textWatcher && rebindWatcher) {
            viewBinding.editText.addTextChangedListener(textWatcher)
        }
    }
}
