/*
 * Defaults for image requests: shared request options, whether a request may accept an inexact
 * size, and choosing a drawable from an explicit one, a resource id or a fallback.
 */
package image.request;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import app.request.ImageRequest;
import app.request.RequestOptions;
import image.target.ViewTarget;
import view.size.OriginalSize;
import view.size.SizedView;
import app.lang.NoWhenBranchMatchedException;

public final class RequestDefaults {
    /**
     * One options object, reused by every caller of getDEFAULT_REQUEST_OPTIONS.
     */
    public static final RequestOptions defaultRequestOptions = new RequestOptions(null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, 32767, null);

    public static final boolean getAllowInexactSize(ImageRequest request$this$allowInexactSize) {
        switch (request$this$allowInexactSize.getPrecision()) {
            case EXACT:
                return false;
            case INEXACT:
                return true;
            case AUTOMATIC:
                // AUTOMATIC allows an inexact size in two cases. One is when no size resolver was
                // explicitly defined and the resolver is OriginalSize. The other is when an
                // ImageView target is the very same view that its SizedView resolver measures.
                return (request$this$allowInexactSize.getDefined().getSizeResolver() == null && (request$this$allowInexactSize.getSizeResolver() instanceof OriginalSize)) || ((request$this$allowInexactSize.getTarget() instanceof ViewTarget) && (request$this$allowInexactSize.getSizeResolver() instanceof SizedView) && (((ViewTarget) request$this$allowInexactSize.getTarget()).getView() instanceof ImageView) && ((ViewTarget) request$this$allowInexactSize.getTarget()).getView() == ((SizedView) request$this$allowInexactSize.getSizeResolver()).getView());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final RequestOptions getDEFAULT_REQUEST_OPTIONS() {
        return defaultRequestOptions;
    }

    /**
     * The given drawable comes first, then the resource id, then drawable2. An id of 0 yields null
     * without falling back to drawable2.
     */
    public static final Drawable getDrawableCompat(ImageRequest $this$getDrawableCompat, Drawable drawable, @DrawableRes Integer num, Drawable drawable2) {
        if (drawable != null) {
            return drawable;
        }
        if (num != null) {
            return num.intValue() == 0 ? null : AcceptButtonState.getDrawableCompat($this$getDrawableCompat.getContext(), num.intValue());
        }
        return drawable2;
    }
}
