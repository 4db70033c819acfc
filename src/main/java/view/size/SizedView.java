package view.size;

import android.view.View;

/**
 * A [SizeResolver] backed by a [View], optionally excluding the view's padding.
 */
public interface SizedView<T extends View> extends SizeResolver {

    public T getView();

    /**
     * When true, the view's padding is subtracted from each side before the size is reported.
     */
    public boolean getSubtractPadding();

    @Override
    Object size(n30.f<? super ResolvedSize> continuation);
}
