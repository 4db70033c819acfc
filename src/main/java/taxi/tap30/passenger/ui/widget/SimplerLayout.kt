/*
 * Base for frame layouts that inflate a layout chosen by the subclass and then read that
 * subclass's XML attributes through a styleable array found by name at run time. Every constructor
 * funnels into init. It inflates first, then looks up and applies the attributes, then calls
 * initializeView, so applyAttributes and initializeView can already find the inflated children.
 * This whole sequence runs inside SimplerLayout's constructor, so a subclass's own property
 * initializers have not run yet when these abstract methods are called.
 */
package taxi.tap30.passenger.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.compose.runtime.internal.StabilityInferred
import taxi.tap30.passenger.R
import app.util.ValueUtils.i as hasValue
import app.util.ValueUtils.sf

@StabilityInferred(parameters = 1)
abstract class SimplerLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context,null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defAttr: Int) : super(
        context,
        attributeSet,
        defAttr
    ) {
        init(context, attributeSet)
    }

    abstract fun getLayoutId(): Int

    abstract fun applyAttributes(typedArray: TypedArray)

    abstract fun getAttributeName(): String

    open fun initializeView() {

    }

    /**
     * The styleable lookup runs only when hasValue accepts the name from getAttributeName.
     * Otherwise attributes are skipped and initializeView still runs.
     */
    fun init(context: Context, attributeSet: AttributeSet?) {
        inflateLayout(context, getLayoutId())
        preInitialize()
        if (hasValue(getAttributeName())) {
            // The styleable array is looked up by the name the subclass gives
            val styleableReferece =
                try {
                    // Reads the static field of R.styleable whose name matches, so a name "MyView"
                    // yields the array R.styleable.MyView. The argument to get is ignored for a
                    // static field.
                    R.styleable::class.java.getField(getAttributeName()).get(getAttributeName()) as IntArray
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                    null
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    null
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    null
                }
            // Any caught lookup failure leaves null here, which turns into an
            // IllegalStateException naming the attribute-set, so a mistyped name fails while the
            // view is being constructed.
            if (styleableReferece != null) {
                applyTypedAttributes(context, attributeSet, styleableReferece)
            } else {
                throw IllegalStateException(sf("SimpleLayout attribute-set name '%s' not found isIn class", getAttributeName()))
            }
        }
        initializeView()
    }

    fun applyTypedAttributes(context: Context, attributeSet: AttributeSet?, @StyleableRes styleable:IntArray) {
        // The default style attribute and resource are both 0, so only the XML attributes and
        // theme apply. The defAttr passed to the constructor does not reach this lookup.
        val typedArray = context.obtainStyledAttributes(attributeSet, styleable,0,0)
        try {
            applyAttributes(typedArray)
        }finally {
            typedArray.recycle()
        }
    }

    fun inflateLayout(context: Context, @LayoutRes layoutId: Int) {
        // attachToRoot true adds the inflated views directly as children of this layout.
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    fun getDim(@DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
    fun getString(@StringRes id: Int): String = context.resources.getString(id)
    fun preInitialize(){}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

}
