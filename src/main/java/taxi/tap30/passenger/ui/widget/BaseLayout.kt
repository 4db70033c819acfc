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

import app.view.util.isNotNull

import widget.SimpleWidget

import taxi.tap30.passenger.R

/**
 * Base class to handle boilerplate codes of custom views.
 */
abstract class BaseLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0

) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * This runs inside the BaseLayout constructor, before subclass property initializers, so
     * subclass overrides called from here must not rely on their own fields.
     */
    init {
        init(context = context, attributeSet = attributeSet)
    }

    /**
     * Init widget.
     *
     * @param context for inflating layout and loading resources
     * @param attributeSet attributes from xml
     */
    open fun init(context: Context, attributeSet: AttributeSet?) {

        if (javaClass.getAnnotation(SimpleWidget::class.java).isNotNull().not())
            error("BaseLayout instances must implement SimpleWidget interface.")

        val widget = javaClass.getAnnotation(SimpleWidget::class.java)!!

        // The layout is inflated first so preInitialize, applyAttributes and initializeView can
        // find child views.
        inflateLayout(context, widget.layout)
        preInitialize()
        if (widget.attrName.isNotNull()) {
            val data: IntArray? = try {
                // Looks up the static R.styleable field named attrName; the argument to get is
                // ignored for a static field.
                R.styleable::class.java.getField(widget.attrName).get(widget.attrName) as IntArray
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

            // Each caught lookup failure ends here as an IllegalStateException naming the missing
            // attribute set.
            if (data == null)
                error("SimpleLayout attribute-set name " + "'%s' not found isIn class".format(widget.attrName))

            applyStyleable(context, attributeSet, data)
        }
        initializeView()
    }

    /**
     * Obtains the given styleable attributes and passes them to [applyAttributes].
     */
    fun applyStyleable(
        context: Context,
        attributeSet: AttributeSet?,
        @StyleableRes attrs: IntArray
    ) {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, attrs, 0, 0)
        // The finally block returns the TypedArray to its pool even when applyAttributes throws.
        try {
            applyAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }
    }

    open fun preInitialize() {}

    /**
     * Handle view injection, listeners, etc.
     */
    open fun initializeView() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun getDim(@DimenRes resId: Int): Int {
        // Rounds to whole pixels; a non-zero dimension yields at least 1.
        return context.resources.getDimensionPixelSize(resId)
    }

    /**
     * [java.lang.String] resource
     *
     * @param resId string resource ID.
     * @return [java.lang.String]
     */
    fun getString(@StringRes resId: Int): String {
        return context.resources.getString(resId)
    }

    /**
     * Inflate widget layout to current view-group.
     *
     * @param context [android.content.Context]
     * @param resId [LayoutRes] to inflate.
     */
    fun inflateLayout(context: Context, @LayoutRes resId: Int) {
        val inflater = LayoutInflater.from(context)
        // Attaching to root makes the inflated views children of this FrameLayout.
        inflater.inflate(resId, this, true)
    }

    /**
     * Apply attributes in layout xml file.
     *
     * @param typedArray [android.content.res.TypedArray] obtained from xml attributes.
     */
    abstract fun applyAttributes(typedArray: TypedArray)
}
