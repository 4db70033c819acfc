/*
 * Turns a drawable resource id into an android.resource URI for the context's package, or returns
 * null when the id does not resolve to a resource.
 */
package app.coil.mapper;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import app.request.Options;

public final class ResourceUriMapper implements ValueMapper {

    /**
     * A missing id throws NotFoundException, which is caught and reported as false.
     */
    public final boolean hasResource(@DrawableRes int resId, Context context) {
        try {
            return context.getResources().getResourceEntryName(resId) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    @Override
    public Object map(Object data, Options options) {
        // The data must be a Number; any other type fails the cast.
        return map(((Number) data).intValue(), options);
    }

    public Uri map(@DrawableRes int data, Options options) {
        if (!hasResource(data, options.getContext())) {
            return null;
        }

        return Uri.parse("android.resource://" + options.getContext().getPackageName() + '/' + data);
    }
}
