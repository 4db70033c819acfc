/*
 * Source metadata naming an Android drawable by package name, resource id and density. All three
 * are public final fields, and the getters only return them.
 */
package image.decode;

import androidx.annotation.DrawableRes;

import metadata.SourceMetadata;

public final class AndroidResourceRequest extends SourceMetadata {
    public final int density;
    public final String packageName;
    public final int resId;

    /**
     * Nothing is checked here, so a null package name or any density value is stored as given.
     */
    public AndroidResourceRequest(String packageName, @DrawableRes int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }

    public final int getDensity() {
        return this.density;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getResId() {
        return this.resId;
    }
}
