/*
 * Base FrameLayout whose subclass declares its layout, and optionally a styleable set, through a
 * SimpleWidget annotation. Each constructor calls init. init inflates that layout into this view
 * and runs preInitialize. It then looks up the named attribute array on R.styleable by reflection
 * and passes the resolved values to applyAttributes. Finally it runs initializeView. All of this
 * happens inside the superclass constructor, before the subclass's own field initialisers run.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleableRes;

import app.util.ValueUtils;


import widget.SimpleWidget;

import taxi.tap30.passenger.R;

@kotlin.Deprecated(message = "Please use SimplerLayout")
public abstract class SimpleLayout extends FrameLayout {
    /**
     * Called through applyStyleableAttributes from init, and only when the annotation names an
     * attribute set.
     */
    public abstract void applyAttributes(TypedArray attributes);

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public SimpleLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public SimpleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Obtains attributes with no default style. The finally block recycles the TypedArray even
     * when applyAttributes throws, so an implementation must not keep the array after it returns.
     */
    public final void applyStyleableAttributes(Context context, AttributeSet attrs, @StyleableRes int[] attrSet) {
        TypedArray array = context.obtainStyledAttributes(attrs, attrSet, 0, 0);
        try {
            applyAttributes(array);
        } finally {
            array.recycle();
        }
    }

    /**
     * Converts a dimension resource to whole pixels through getDimensionPixelSize.
     */
    public int getDim(@DimenRes int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public String getString(@StringRes int id) {
        return getContext().getResources().getString(id);
    }

    /**
     * Hook run last in init, after inflation and attribute handling; empty by default.
     */
    public void initializeView() {
    }

    public void inflateLayout(Context context, @LayoutRes int layoutId) {
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    public void init(Context context, AttributeSet attrs) {
        if (!ValueUtils.i(getClass().getAnnotation(SimpleWidget.class))) {
            throw new IllegalStateException("SimpleLayout instances must implement SimpleWidget interface.");
        }
        // Reads the annotation again and uses its layout id for inflation.
        SimpleWidget simpleWidget = (SimpleWidget) getClass().getAnnotation(SimpleWidget.class);
        inflateLayout(context, simpleWidget.layout());
        preInitialize();
        if (ValueUtils.i(simpleWidget.attrName())) {
            int[] attrField = null;
            try {
                // Reads the static int[] field whose name is attrName; for a static field, the
                // object passed to get is ignored. Any lookup failure is printed and leaves
                // attrField null, and the check below turns that into IllegalStateException.
                attrField = (int[]) R.styleable.class.getField(simpleWidget.attrName()).get(simpleWidget.attrName());
            } catch (NoSuchFieldException nfe) {
                nfe.printStackTrace();
            } catch (IllegalAccessException iae) {
                iae.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
            if (attrField == null) {
                throw new IllegalStateException(ValueUtils.sf("SimpleLayout attribute-set name '%s' not found isIn class", simpleWidget.attrName()));
            }
            // attrs is null when the view is built through the single-argument constructor.
            applyStyleableAttributes(context, attrs, attrField);
        }
        initializeView();
    }

    /**
     * Hook run after inflation but before attributes are applied, so views from the layout already
     * exist; empty by default.
     */
    public void preInitialize() {
    }
}
