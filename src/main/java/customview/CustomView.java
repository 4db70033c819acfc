package customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A FrameLayout that inflates the layout named by its class's {@link ViewLayout} into itself and
 * binds its views when constructed. Subclasses style themselves in init, after super.init.
 */
public abstract class CustomView extends FrameLayout {

    public CustomView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public CustomView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet);
    }

    /**
     * Inflates the annotated layout (none without the annotation) and binds the fields.
     */
    public void init(Context context, AttributeSet attributeSet) {
        ViewLayout viewLayout = getClass().getAnnotation(ViewLayout.class);
        if (viewLayout != null) {
            LayoutInflater.from(context).inflate(viewLayout.layout(), this, true);
        }
        ButterKnife.bind(this);
    }

    /**
     * Applies the view's own styled attributes, for subclasses that read them.
     */
    public abstract void applyAttributes(TypedArray attr);
}
